// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.renderer

import org.joml.Quaternionf

/**
 * Lacks Minecraft's getBuffer.
 */
interface IRenderTypeBuffer

class Quaternion(x: Float, y: Float, z: Float, degrees: Boolean) {
	private val unit = if (degrees) Math.PI.toFloat() / 180f else 1f
	val quaternion: Quaternionf = Quaternionf().rotationXYZ(x * unit, y * unit, z * unit)
}
