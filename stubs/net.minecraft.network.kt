// Stand-in for Minecraft 1.15.2.
package net.minecraft.network

import net.minecraft.util.math.BlockPos

class PacketBuffer {
	private val ints = ArrayDeque<Int>()
	/**
	 * Queues three ints, not one packed long.
	 */
	fun writeBlockPos(pos: BlockPos) = apply { ints += listOf(pos.x, pos.y, pos.z) }
	fun readBlockPos() = BlockPos(ints.removeFirst(), ints.removeFirst(), ints.removeFirst())
}
