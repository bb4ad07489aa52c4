// Stand-in for Forge 1.15.2: the registries, with the vanilla entries the runs need.
package net.minecraftforge.registries

import net.minecraft.block.*
import net.minecraft.inventory.container.ContainerType
import net.minecraft.item.*
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation

open class ForgeRegistryEntry<V> {
	var registryName: ResourceLocation? = null
		private set
	/**
	 * Renaming works here, while Forge throws once a name is set.
	 */
	fun setRegistryName(modid: String, name: String) = apply { registryName = ResourceLocation(modid, name) } as V
}

class ForgeRegistry<V : ForgeRegistryEntry<*>>(val registrySuperType: Class<V>) {
	private val entries = LinkedHashMap<ResourceLocation, V>()
	val values: Collection<V> get() = entries.values
	fun register(value: V) { entries[value.registryName!!] = value }
	fun registerAll(vararg values: V) = values.forEach(::register)
	/**
	 * Unknown keys give null, while defaulted Forge registries return their default entry.
	 */
	fun getValue(key: ResourceLocation) = entries[key]
}

object ForgeRegistries {
	val BLOCKS = ForgeRegistry(Block::class.java).apply { registerAll(Blocks.AIR, Blocks.STONE, Blocks.GRASS_BLOCK, Blocks.REDSTONE_BLOCK) }
	val ITEMS = ForgeRegistry(Item::class.java).apply { registerAll(Items.AIR, Items.STONE, Items.GRASS_BLOCK, Items.STICK) }
	val TILE_ENTITIES = ForgeRegistry(TileEntityType::class.java)
	val CONTAINERS = ForgeRegistry(ContainerType::class.java)
}
