// Stand-in for Minecraft 1.15.2.
package net.minecraft.entity.player

import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stat
import net.minecraft.util.Hand
import net.minecraft.world.World

open class PlayerEntity(world: World) : LivingEntity(world) {
	val inventory = PlayerInventory(this)
	val abilities = PlayerAbilities()
	val field_71075_bZ get() = abilities
	var openContainer: Container? = null
	val stats = HashMap<Stat<*>, Int>()
	private fun slot(hand: Hand) = if (hand == Hand.MAIN_HAND) inventory.currentItem else 40
	override fun getHeldItem(hand: Hand) = inventory.getStackInSlot(slot(hand))
	fun setHeldItem(hand: Hand, stack: ItemStack) = inventory.setInventorySlotContents(slot(hand), stack)
	fun func_184812_l_() = abilities.isCreativeMode
	/**
	 * Stats are counted in a map on any player here, while in Minecraft only the server player
	 * keeps them.
	 */
	fun func_71029_a(stat: Stat<*>) { stats.merge(stat, 1, Int::plus) }
}

class ServerPlayerEntity(world: World) : PlayerEntity(world)

class PlayerAbilities {
	var isCreativeMode = false
	val field_75098_d get() = isCreativeMode
}

class PlayerInventory(val player: PlayerEntity) : Inventory(41) {
	var currentItem = 0
	val field_70461_c get() = currentItem
}
