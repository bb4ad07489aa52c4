/*
 * Wraps an existing baked model and forwards quads, texture, overrides and most flags to it, but
 * answers true from func_188618_c. Each handlePerspective call stores the camera transform type in
 * the top-level perspective variable. ThrowableISTER reads that variable to pick its transforms,
 * so handlePerspective must run before that renderer draws.
 */
package me.renvenix.throwable.impl.item

import com.mojang.blaze3d.matrix.MatrixStack

import java.util.Random

import net.minecraft.block.BlockState
import net.minecraft.client.renderer.model.BakedQuad
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.model.ItemOverrideList
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.util.Direction

/**
 * Shared across every wrapped model and the renderer, and it holds only the latest transform type.
 * It stays null until the first handlePerspective call, and ThrowableISTER throws while it is
 * null.
 */
var perspective: ItemCameraTransforms.TransformType? = null

class ThrowableBakedModel(private val existing: IBakedModel) : IBakedModel {

    override fun func_200117_a(state: BlockState?, side: Direction?, rand: Random): List<BakedQuad> {
        return existing.func_200117_a(state, side, rand)
    }

    override fun func_177555_b(): Boolean {
        return existing.func_177555_b()
    }

    override fun func_177554_e(): TextureAtlasSprite {
        return existing.func_177554_e()
    }

    override fun func_177556_c(): Boolean {
        return existing.func_177556_c()
    }

    override fun func_230044_c_(): Boolean {
        return existing.func_230044_c_()
    }

    override fun func_188618_c(): Boolean {
        return true
    }

    override fun func_188617_f(): ItemOverrideList {
        return existing.func_188617_f()
    }

    override fun handlePerspective(
        cameraTransformType: ItemCameraTransforms.TransformType, mat: MatrixStack?
    ): ThrowableBakedModel {
        // The matrix argument is ignored and no transform is applied here, so all positioning for
        // each view happens in ThrowableISTER.
        perspective = cameraTransformType
        return this
    }
}
