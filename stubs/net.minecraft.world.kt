// Stand-in for Minecraft 1.15.2.
package net.minecraft.world

import net.minecraft.block.*
import net.minecraft.entity.Entity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos

interface IBlockReader {
	fun getBlockState(pos: BlockPos): BlockState
}

open class World(val isRemote: Boolean) : IBlockReader {
	private val states = HashMap<BlockPos, BlockState>()
	private val tileEntities = HashMap<BlockPos, TileEntity>()
	val entities = mutableListOf<Entity>()
	val field_72995_K get() = isRemote
	override fun getBlockState(pos: BlockPos) = states[pos] ?: Blocks.AIR.defaultState
	fun setBlockState(pos: BlockPos, state: BlockState, flags: Int = 3): Boolean {
		val old = getBlockState(pos)
		if (old == state) return false
		states[pos] = state
		old.block.func_196243_a(old, this, pos, state, false)
		if (state.block.hasTileEntity(state) && pos !in tileEntities) state.block.createTileEntity(state, this)?.let { it.world = this; it.pos = pos; tileEntities[pos] = it }
		if (flags and 1 != 0) for (side in Direction.values()) pos.offset(side).let {
			getBlockState(it).block.func_220069_a(getBlockState(it), this, it, state.block, pos, false)
		}
		return true
	}
	fun func_180501_a(pos: BlockPos, state: BlockState, flags: Int) = setBlockState(pos, state, flags)
	fun getTileEntity(pos: BlockPos) = tileEntities[pos]
	fun func_175625_s(pos: BlockPos) = getTileEntity(pos)
	fun removeTileEntity(pos: BlockPos) { tileEntities.remove(pos) }
	/**
	 * Counts only an adjacent redstone block as power, while Minecraft checks the redstone power
	 * each neighbour gives.
	 */
	fun func_175640_z(pos: BlockPos) = Direction.values().any { getBlockState(pos.offset(it)).block == Blocks.REDSTONE_BLOCK }
	fun func_217376_c(entity: Entity) = entities.add(entity)
}
