// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.gui

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.*
import net.minecraft.util.text.ITextComponent

class FontRenderer {
	/**
	 * A flat six per character, whereas Minecraft sums each glyph's width.
	 */
	fun getStringWidth(text: String) = text.length * 6
	fun drawString(text: String, x: Float, y: Float, color: Int) = Minecraft.getInstance().drawn.add("text $text ${x.toInt()} ${y.toInt()}")
}

object ScreenManager {
	val factories = HashMap<ContainerType<*>, (Container, PlayerInventory, ITextComponent) -> ContainerScreen<*>>()
	fun <M : Container, U : ContainerScreen<M>> registerFactory(type: ContainerType<M>, factory: (M, PlayerInventory, ITextComponent) -> U) {
		factories[type] = factory as (Container, PlayerInventory, ITextComponent) -> ContainerScreen<*>
	}
}
