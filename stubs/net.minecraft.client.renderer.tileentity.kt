// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.renderer.tileentity

import com.mojang.blaze3d.matrix.MatrixStack
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.*

open class ItemStackTileEntityRenderer {
	// Empty here; Minecraft's draws built-in items such as chests and shields.
	open fun func_228364_a_(itemStackIn: ItemStack, matrixStackIn: MatrixStack, bufferIn: IRenderTypeBuffer, combinedLightIn: Int, combinedOverlayIn: Int) {}
}

abstract class TileEntityRenderer<T : TileEntity>(rendererDispatcherIn: TileEntityRendererDispatcher) {
	abstract fun render(tileEntityIn: T, partialTicks: Float, matrixStackIn: MatrixStack, bufferIn: IRenderTypeBuffer, combinedLightIn: Int, combinedOverlayIn: Int)
}

class TileEntityRendererDispatcher {
	val renderers = HashMap<TileEntityType<*>, TileEntityRenderer<*>>()
	fun <T : TileEntity> getRenderer(tileEntity: T) = renderers[tileEntity.type] as TileEntityRenderer<T>?
	companion object { val instance = TileEntityRendererDispatcher() }
}
