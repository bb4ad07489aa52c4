/*
 * Client screen for the compressor menu. It draws the shared background texture, frames for the
 * two slots with an arrow between them, and a centred title.
 */
package me.renvenix.throwable.impl.block.compressor

import me.renvenix.throwable.GUI_GENERAL

import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.text.ITextComponent

class CompressorScreen(screenContainer: CompressorContainer, inv: PlayerInventory, titleIn: ITextComponent) :
		ContainerScreen<CompressorContainer>(screenContainer, inv, titleIn) {
	override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
		this.renderBackground()
		super.render(mouseX, mouseY, partialTicks)
		// The tooltip is drawn last so it appears over the slots and items.
		this.renderHoveredToolTip(mouseX, mouseY)
	}

	override fun drawGuiContainerBackgroundLayer(partialTicks: Float, mouseX: Int, mouseY: Int) {
		this.minecraft!!.textureManager.bindTexture(GUI_GENERAL)
		val left = (width - this.xSize) / 2
		val top = (height - this.ySize) / 2
		this.blit(left, top, 0, 0, this.xSize, this.ySize)

		// 画槽位和箭头
		val i = (width - xSize) / 2 + 43
		val j = (height - ySize) / 2 + 34
		// Each 18-pixel frame sits one pixel up and left of its slot's position from
		// CompressorContainer: 44 and 116 across, 35 down.
		this.blit(i, j, 176, 0, 18, 18)
		this.blit(i + 72, j, 176, 0, 18, 18)
		this.blit(i + 36 - 2, j + 1, 194, 0, 22, 15)
		this.blit(i + 36 + 5, j + 5, 194, 15, 4, 11)

		val str: String = I18n.format("gui.throwable.compressor.title")
		// The title is centred horizontally, ten pixels below the top of the panel.
		font.drawString(str, ((width - font.getStringWidth(str)) / 2).toFloat(), (top + 10).toFloat(), 0x404040)
	}
}
