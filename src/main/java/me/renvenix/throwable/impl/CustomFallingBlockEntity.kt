package me.renvenix.throwable.impl

import net.minecraft.block.BlockState
import net.minecraft.entity.MoverType
import net.minecraft.entity.item.FallingBlockEntity
import net.minecraft.world.World

/**
 * A thrown block. It flies under gravity and becomes its block where it comes down.
 */
class CustomFallingBlockEntity(worldIn: World, x: Double, y: Double, z: Double, fallingBlockState: BlockState) :
	FallingBlockEntity(worldIn, x, y, z, fallingBlockState)
{
	// Unlike the vanilla falling block, the first tick removes nothing: it never stood where it starts.
	override fun tick()
	{
		motion = motion.add(0.0, -0.04, 0.0)
		move(MoverType.SELF, motion)
		motion = motion.scale(0.98)

		if (!world.isRemote && onGround)
		{
			world.setBlockState(position, blockState, 3)
			remove()
		}
	}
}
