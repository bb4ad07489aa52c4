// Stand-in for Forge 1.15.2: the mod event bus, and ModLoader, which loads a mod class as Forge does.
package net.minecraftforge.fml.javafmlmod

import com.google.gson.Gson
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.model.*
import net.minecraft.client.resources.I18n
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.registries.ForgeRegistries

object FMLJavaModLoadingContext {
	val modEventBus = IEventBus()
	fun get() = this
}

object ModLoader {
	fun load(modClass: Class<*>): Any {
		val modId = modClass.getAnnotation(Mod::class.java).value
		val modsToml = javaClass.getResource("/META-INF/mods.toml")?.readText().orEmpty()
		require(Regex("""modId\s*=\s*"$modId"""") in modsToml) { "META-INF/mods.toml lists no mod $modId" }
		val mod = modClass.getDeclaredConstructor().newInstance()
		val bus = FMLJavaModLoadingContext.get().modEventBus
		with(ForgeRegistries) { listOf(BLOCKS, ITEMS, TILE_ENTITIES, CONTAINERS) }.forEach { bus.post(RegistryEvent.Register(it)) }
		bus.post(FMLClientSetupEvent())
		// Only this mod's en_us strings load, while Minecraft merges all mods' files.
		I18n.language = Gson().fromJson(javaClass.getResource("/assets/$modId/lang/en_us.json")!!.readText(), Map::class.java)
		val models = Minecraft.getInstance().itemRenderer.models
		// Each item gets an empty model, while Minecraft bakes them from JSON.
		ForgeRegistries.ITEMS.values.forEach { models[ModelResourceLocation(it.registryName!!, "inventory")] = object : IBakedModel {} }
		bus.post(ModelBakeEvent(models))
		return mod
	}
}
