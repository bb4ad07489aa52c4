// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.gui.screen.inventory

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.util.text.ITextComponent

abstract class ContainerScreen<T : Container>(container: T, playerInventory: PlayerInventory, val title: ITextComponent) {
	var minecraft: Minecraft? = null
	lateinit var font: FontRenderer
	var width = 0
	var height = 0
	val xSize = 176
	val ySize = 166
	fun init(minecraft: Minecraft, width: Int, height: Int) { this.minecraft = minecraft; font = minecraft.fontRenderer; this.width = width; this.height = height }
	/**
	 * Draws only the background layer; Minecraft's render also draws the slots, the items and the
	 * foreground layer.
	 */
	open fun render(mouseX: Int, mouseY: Int, partialTicks: Float) = drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY)
	fun renderBackground() {}
	fun renderHoveredToolTip(mouseX: Int, mouseY: Int) {}
	abstract fun drawGuiContainerBackgroundLayer(partialTicks: Float, mouseX: Int, mouseY: Int)
	fun blit(x: Int, y: Int, u: Int, v: Int, width: Int, height: Int) = minecraft!!.drawn.add("blit $x $y $u $v $width $height")
}
