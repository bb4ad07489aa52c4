// Stand-in for Minecraft 1.15.2.
package net.minecraft.util.math

import kotlin.math.*
import net.minecraft.util.Direction

data class AxisAlignedBB(val minX: Double, val minY: Double, val minZ: Double, val maxX: Double, val maxY: Double, val maxZ: Double)

data class BlockPos(val x: Int, val y: Int, val z: Int) {
	constructor(x: Double, y: Double, z: Double) : this(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
	fun offset(direction: Direction) = BlockPos(x + direction.xOffset, y + direction.yOffset, z + direction.zOffset)
	fun func_177958_n() = x
	fun func_177956_o() = y
	fun func_177952_p() = z
}

class BlockRayTraceResult(hitVec: Vec3d, val face: Direction, val pos: BlockPos, inside: Boolean)

object MathHelper {
	/**
	 * Sine and cosine are exact here, while Minecraft reads them from a lookup table, so its
	 * values differ slightly.
	 */
	fun func_76126_a(value: Float) = sin(value)
	fun func_76134_b(value: Float) = cos(value)
	fun func_76133_a(value: Double) = sqrt(value).toFloat()
	fun func_181159_b(y: Double, x: Double) = atan2(y, x)
}

data class Vec3d(val x: Double, val y: Double, val z: Double) {
	val field_72450_a get() = x
	val field_72448_b get() = y
	val field_72449_c get() = z
	fun add(x: Double, y: Double, z: Double) = Vec3d(this.x + x, this.y + y, this.z + z)
	fun scale(factor: Double) = Vec3d(x * factor, y * factor, z * factor)
	fun func_72441_c(x: Double, y: Double, z: Double) = add(x, y, z)
	fun func_186678_a(factor: Double) = scale(factor)
	fun func_72432_b() = sqrt(x * x + y * y + z * z).let { if (it < 1.0E-4) ZERO else Vec3d(x / it, y / it, z / it) }
	companion object { val ZERO = Vec3d(.0, .0, .0) }
}
