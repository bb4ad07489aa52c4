// Stand-in for Minecraft 1.15.2: what is drawn is recorded in `drawn`.
package net.minecraft.client

import com.mojang.blaze3d.matrix.MatrixStack
import net.minecraft.block.BlockState
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.client.renderer.model.*
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class Minecraft private constructor() {
	val drawn = mutableListOf<String>()
	val textureManager = TextureManager()
	val fontRenderer = FontRenderer()
	val itemRenderer = ItemRenderer()
	var currentScreen: ContainerScreen<*>? = null
	fun func_175602_ab() = BlockRendererDispatcher()
	/**
	 * Screens always get 427 by 240 here, whereas Minecraft uses the window's scaled size.
	 */
	fun displayGuiScreen(screen: ContainerScreen<*>?) { currentScreen = screen?.also { it.init(this, 427, 240) } }
	companion object {
		private val instance = Minecraft()
		fun getInstance() = instance
		fun func_71410_x() = instance
	}
}

class TextureManager {
	fun bindTexture(resource: ResourceLocation) = checkNotNull(javaClass.getResource("/assets/${resource.namespace}/${resource.path}")) { "missing $resource" }
}

class ItemRenderer {
	val models = HashMap<ResourceLocation, IBakedModel>()
	fun renderItem(stack: ItemStack, transformType: ItemCameraTransforms.TransformType, combinedLight: Int, combinedOverlay: Int, matrixStack: MatrixStack, buffer: IRenderTypeBuffer) {
		if (stack.isEmpty) return
		// No push or pop wraps this call, unlike Minecraft's renderItem, so a transform left on
		// matrixStack stays there.
		val model = models.getValue(ModelResourceLocation(stack.item.registryName!!, "inventory")).handlePerspective(transformType, matrixStack)
		if (model.func_188618_c()) stack.item.getItemStackTileEntityRenderer().func_228364_a_(stack, matrixStack, buffer, combinedLight, combinedOverlay)
		else Minecraft.getInstance().drawn += "item ${stack.item.registryName} $matrixStack"
	}
}

class BlockRendererDispatcher {
	fun renderBlock(state: BlockState, matrixStack: MatrixStack, buffer: IRenderTypeBuffer, combinedLight: Int, combinedOverlay: Int, modelData: Any) = Minecraft.getInstance().drawn.add("block ${state.block.registryName} $matrixStack")
}
