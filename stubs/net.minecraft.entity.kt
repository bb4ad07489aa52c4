// Stand-in for Minecraft 1.15.2.
package net.minecraft.entity

import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.*
import net.minecraft.world.World

enum class MoverType { SELF }

open class Entity(val world: World) {
	var posX = .0
	var posY = .0
	var posZ = .0
	var motion = Vec3d.ZERO
	var rotationYaw = 0f
	var rotationPitch = 0f
	var field_70177_z by this::rotationYaw
	var field_70125_A by this::rotationPitch
	var field_70126_B = 0f
	var field_70127_C = 0f
	var onGround = false
	val field_70122_E get() = onGround
	val position get() = BlockPos(posX, posY, posZ)
	fun setPosition(x: Double, y: Double, z: Double) { posX = x; posY = y; posZ = z }
	fun func_226277_ct_() = posX
	fun func_226278_cu_() = posY
	fun func_226281_cx_() = posZ
	fun func_213322_ci() = motion
	fun func_213317_d(motion: Vec3d) { this.motion = motion }
	open fun tick() {}
	fun remove() { world.entities.remove(this) }
	/**
	 * Only the destination block is checked, and only when moving down; Minecraft collides the
	 * whole box along the path.
	 */
	fun move(type: MoverType, movement: Vec3d) {
		val into = BlockPos(posX + movement.x, posY + movement.y, posZ + movement.z)
		onGround = movement.y < 0 && world.getBlockState(into).block != Blocks.AIR
		setPosition(posX + movement.x, if (onGround) into.y + 1.0 else posY + movement.y, posZ + movement.z)
	}
	companion object { fun func_213296_b(vec: Vec3d) = vec.x * vec.x + vec.z * vec.z }
}

abstract class LivingEntity(world: World) : Entity(world) {
	var activeItemStack = ItemStack.EMPTY
	var itemInUseCount = 0
	abstract fun getHeldItem(hand: Hand): ItemStack
	fun func_184586_b(hand: Hand) = getHeldItem(hand)
	fun func_184598_c(hand: Hand) {
		activeItemStack = getHeldItem(hand)
		itemInUseCount = activeItemStack.item.func_77626_a(activeItemStack)
	}
	/**
	 * Never ends the use when the count reaches zero, unlike Minecraft.
	 */
	override fun tick() {
		if (!activeItemStack.isEmpty) activeItemStack.item.func_219972_a(world, this, activeItemStack, itemInUseCount--)
	}
	fun stopActiveHand() {
		if (!activeItemStack.isEmpty) activeItemStack.item.func_77615_a(activeItemStack, world, this, itemInUseCount)
		activeItemStack = ItemStack.EMPTY
	}
}
