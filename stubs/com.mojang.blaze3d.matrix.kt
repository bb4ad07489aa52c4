// Stand-in for Minecraft 1.15.2.
package com.mojang.blaze3d.matrix

import net.minecraft.client.renderer.Quaternion
import org.joml.Matrix4f

/**
 * Only a position matrix is kept per entry; Minecraft's MatrixStack entries also hold a normal
 * matrix.
 */
class MatrixStack {
	private val stack = ArrayDeque(listOf(Matrix4f()))
	val last: Matrix4f get() = stack.last()
	fun push() = stack.addLast(Matrix4f(last))
	fun pop() { stack.removeLast() }
	fun translate(x: Double, y: Double, z: Double) { last.translate(x.toFloat(), y.toFloat(), z.toFloat()) }
	fun scale(x: Float, y: Float, z: Float) { last.scale(x, y, z) }
	fun rotate(rotation: Quaternion) { last.rotate(rotation.quaternion) }
	fun func_227860_a_() = push()
	fun func_227865_b_() = pop()
	fun func_227861_a_(x: Double, y: Double, z: Double) = translate(x, y, z)
	fun func_227862_a_(x: Float, y: Float, z: Float) = scale(x, y, z)
	fun func_227863_a_(rotation: Quaternion) = rotate(rotation)
	override fun toString() = FloatArray(16).also { last.get(it) }.joinToString(" ")
}
