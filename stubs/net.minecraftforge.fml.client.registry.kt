// Stand-in for Forge 1.15.2.
package net.minecraftforge.fml.client.registry

import net.minecraft.client.renderer.tileentity.*
import net.minecraft.tileentity.*

object ClientRegistry {
	fun <T : TileEntity> bindTileEntityRenderer(type: TileEntityType<T>, rendererFactory: (TileEntityRendererDispatcher) -> TileEntityRenderer<in T>) {
		TileEntityRendererDispatcher.instance.renderers[type] = rendererFactory(TileEntityRendererDispatcher.instance)
	}
}
