// Stand-in for Forge 1.15.2.
package net.minecraftforge.client.event

import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.util.ResourceLocation

/**
 * Lacks the model manager and loader that Forge's event carries.
 */
class ModelBakeEvent(val modelRegistry: MutableMap<ResourceLocation, IBakedModel>)
