// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.renderer.model

import com.mojang.blaze3d.matrix.MatrixStack
import java.util.Random
import net.minecraft.block.BlockState
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.util.*

class BakedQuad

class ItemOverrideList

object ItemCameraTransforms {
	enum class TransformType { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, GUI, GROUND, FIXED }
}

interface IBakedModel {
	fun func_200117_a(state: BlockState?, side: Direction?, rand: Random): List<BakedQuad> = emptyList()
	fun func_177555_b() = true
	fun func_177554_e() = TextureAtlasSprite()
	fun func_177556_c() = false
	fun func_230044_c_() = false
	fun func_188618_c() = false
	fun func_188617_f() = ItemOverrideList()
	/**
	 * Returns itself untouched, whereas Forge's default applies the model's camera transform to
	 * the stack.
	 */
	fun handlePerspective(cameraTransformType: ItemCameraTransforms.TransformType, mat: MatrixStack?): IBakedModel = this
}

class ModelResourceLocation(location: ResourceLocation, variant: String) : ResourceLocation(location.namespace, location.path)
