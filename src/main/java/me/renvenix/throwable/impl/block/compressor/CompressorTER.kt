/*
 * Above an unpowered compressor, draws one copy of the item in its input slot, shrunk and spinning
 * about the vertical axis near the block centre. The pack helper brackets these transforms with
 * push and pop, so they do not carry over into later rendering.
 */
package me.renvenix.throwable.impl.block.compressor

import com.mojang.blaze3d.matrix.MatrixStack

import kotlin.math.PI

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.client.renderer.Quaternion
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.TileEntityRenderer
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.item.ItemStack
import net.minecraft.state.properties.BlockStateProperties

class CompressorTER(rendererDispatcherIn: TileEntityRendererDispatcher) : TileEntityRenderer<CompressorTileEntity>(rendererDispatcherIn) {

	override fun render(
		tileEntityIn: CompressorTileEntity,
		partialTicks: Float,
		matrixStackIn: MatrixStack,
		bufferIn: IRenderTypeBuffer,
		combinedLightIn: Int,
		combinedOverlayIn: Int
	) {
		if (!tileEntityIn.blockState.get(BlockStateProperties.POWERED)) matrixStackIn.pack {
			// Building a new stack from just the item drops the count and NBT, so a single plain
			// item is drawn.
			val stack = ItemStack(tileEntityIn.getStackInSlot(0).item)
			// two full turns per 0x3FFF ms cycle
			val time = System.currentTimeMillis() and 0x3FFF
			it.translate(0.5, 0.4, 0.5)
			it.scale(0.3f, 0.3f, 0.3f)
			// The angle runs from 0 to 4π radians over the cycle; at time 8191 it is about 2π, one
			// full turn. It follows the wall clock, not partialTicks.
			it.rotate(
				Quaternion(
					0.0f,
					(time / 16383f * PI * 4).toFloat(),
					0.0f,
					false
				)
			)

			val minecraft = Minecraft.getInstance()
			val renderer = minecraft.itemRenderer
			renderer.renderItem(
				stack, ItemCameraTransforms.TransformType.FIXED,
				combinedLightIn, combinedOverlayIn, matrixStackIn, bufferIn
			)
		}
	}
}

inline fun MatrixStack.pack(op: (MatrixStack) -> Unit) {
	push()
	op(this)
	pop()
}
