// Stand-in for Minecraft 1.15.2.
package net.minecraft.tileentity

import java.util.function.Supplier
import net.minecraft.block.Block
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistryEntry

open class TileEntity(val type: TileEntityType<*>) {
	var world: World? = null
	var pos = BlockPos(0, 0, 0)
	val blockState get() = world!!.getBlockState(pos)
	var dirty = false
	open fun markDirty() { dirty = true }
	/**
	 * Adds nothing, while Minecraft's base write stores the id and x, y, z.
	 */
	open fun write(compound: CompoundNBT) = compound
	open fun read(compound: CompoundNBT) {}
}

class TileEntityType<T : TileEntity> : ForgeRegistryEntry<TileEntityType<*>>() {
	class Builder<T : TileEntity> {
		fun build(dataFixerType: Any?) = TileEntityType<T>()
		companion object { fun <T : TileEntity> create(factory: Supplier<out T>, vararg blocks: Block) = Builder<T>() }
	}
}
