/*
 * Draws the throwable item by rendering its stored block through the block renderer dispatcher,
 * placed according to the last transform type that ThrowableBakedModel stored in perspective. Hand
 * views switch offset and scale on the "using" NBT flag. The GUI view is rotated, scaled and
 * shifted, the ground view is raised half a block, and other views are drawn untransformed. All
 * transforms sit between a push and a pop of the matrix stack.
 */
package me.renvenix.throwable.impl.item

import com.mojang.blaze3d.matrix.MatrixStack

import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.client.renderer.Quaternion
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer
import net.minecraft.item.ItemStack
import net.minecraftforge.client.model.data.EmptyModelData

object ThrowableISTER : ItemStackTileEntityRenderer() {
    override fun func_228364_a_(
        itemStackIn: ItemStack,
        matrixStackIn: MatrixStack,
        bufferIn: IRenderTypeBuffer,
        combinedLightIn: Int,
        combinedOverlayIn: Int
    ) {
        // Pushed so these transforms do not leak into later rendering. It is paired with the pop
        // at the end.
        matrixStackIn.func_227860_a_()
        // Throws IllegalStateException if no handlePerspective call has happened yet.
        when (perspective ?: error("perspective is null")) {
            ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND,
            ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
            ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND,
            ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND -> {
                // While the item is in use, the block is shifted 0.5 sideways and shrunk to 0.35.
                // Otherwise it is raised 0.4, pushed 0.5 forward and shrunk to 0.4.
                if (itemStackIn.func_196082_o().func_74767_n("using")) {
                    matrixStackIn.func_227861_a_(0.5, 0.2, 0.0)
                    matrixStackIn.func_227862_a_(0.35f, 0.35f, 0.35f)
                } else {
                    matrixStackIn.func_227861_a_(0.0, 0.4, 0.5)
                    matrixStackIn.func_227862_a_(0.4f, 0.4f, 0.4f)
                }
            }
            ItemCameraTransforms.TransformType.GUI -> {
                matrixStackIn.func_227863_a_(Quaternion(30f, 45f, 0f, true))
                matrixStackIn.func_227862_a_(0.63f, 0.63f, 0.63f)
                // This comes after the scale, so it is scaled too: the 0.4 lift becomes 0.4 × 0.63
                // = 0.252 block.
                matrixStackIn.func_227861_a_(0.025, 0.4, 0.1)
            }
            ItemCameraTransforms.TransformType.GROUND -> matrixStackIn.func_227861_a_(0.0, 0.5, 0.0)
            else -> {
            }
        }

        val minecraft = Minecraft.func_71410_x()
        val blockRendererDispatcher = minecraft.func_175602_ab()
        // Calls without a player. If no block resolves, the default state of Blocks.field_196658_i
        // is drawn instead.
        val blockState = ThrowableBlockItem.getBlockStateNBT(itemStackIn) ?: Blocks.field_196658_i.func_176223_P()

        blockRendererDispatcher.renderBlock(
            blockState, matrixStackIn, bufferIn,
            combinedLightIn, combinedOverlayIn, EmptyModelData.INSTANCE
        )

        // Pops the entry pushed at the start, leaving the stack depth unchanged.
        matrixStackIn.func_227865_b_()
    }
}
