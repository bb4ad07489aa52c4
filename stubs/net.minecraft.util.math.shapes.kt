// Stand-in for Minecraft 1.15.2.
package net.minecraft.util.math.shapes

import net.minecraft.util.math.AxisAlignedBB

interface ISelectionContext

class VoxelShape(private val boxes: List<AxisAlignedBB>) {
	fun toBoundingBoxList() = boxes
}

object VoxelShapes {
	/**
	 * Joins the box lists, while Minecraft merges the shapes.
	 */
	fun func_216384_a(shape: VoxelShape, vararg others: VoxelShape) = VoxelShape(shape.toBoundingBoxList() + others.flatMap { it.toBoundingBoxList() })
}
