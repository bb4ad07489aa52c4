// Stand-in for Minecraft 1.15.2.
package net.minecraft.entity.item

import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

class ItemEntity(world: World, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(world) {
	init { setPosition(x, y, z) }
}

/**
 * Has no tick of its own, whereas Minecraft's falls and lands.
 */
open class FallingBlockEntity(world: World, x: Double, y: Double, z: Double, val blockState: BlockState) : Entity(world) {
	init { setPosition(x, y, z) }
}
