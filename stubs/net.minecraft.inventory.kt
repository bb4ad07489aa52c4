// Stand-in for Minecraft 1.15.2.
package net.minecraft.inventory

import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

interface IInventory {
	fun clear()
	fun isEmpty(): Boolean
	fun getStackInSlot(index: Int): ItemStack
	fun getSizeInventory(): Int
	fun decrStackSize(index: Int, count: Int): ItemStack
	fun removeStackFromSlot(index: Int): ItemStack
	fun setInventorySlotContents(index: Int, stack: ItemStack)
	fun markDirty()
	fun isUsableByPlayer(player: PlayerEntity): Boolean
	fun func_70301_a(index: Int) = getStackInSlot(index)
}

interface ISidedInventory : IInventory {
	fun getSlotsForFace(side: Direction): IntArray
	fun canInsertItem(index: Int, itemStackIn: ItemStack, direction: Direction?): Boolean
	fun canExtractItem(index: Int, stack: ItemStack, direction: Direction): Boolean
}

open class Inventory(vararg stacks: ItemStack) : IInventory {
	constructor(size: Int) : this(*Array(size) { ItemStack.EMPTY })
	private val stacks = stacks.toMutableList()
	override fun clear() = stacks.fill(ItemStack.EMPTY)
	override fun isEmpty() = stacks.all { it.isEmpty }
	override fun getStackInSlot(index: Int) = stacks.getOrElse(index) { ItemStack.EMPTY }
	override fun getSizeInventory() = stacks.size
	override fun decrStackSize(index: Int, count: Int) = ItemStackHelper.getAndSplit(stacks, index, count)
	override fun removeStackFromSlot(index: Int) = ItemStackHelper.getAndRemove(stacks, index)
	/**
	 * Unlike Minecraft's Inventory, this neither caps the count at the stack limit nor marks the
	 * inventory dirty.
	 */
	override fun setInventorySlotContents(index: Int, stack: ItemStack) { stacks[index] = stack }
	override fun markDirty() {}
	override fun isUsableByPlayer(player: PlayerEntity) = true
}

object InventoryHelper {
	fun func_180175_a(worldIn: World, pos: BlockPos, inventory: IInventory) =
		(0 until inventory.getSizeInventory()).forEach { func_180173_a(worldIn, pos.x, pos.y, pos.z, inventory.getStackInSlot(it)) }
	/**
	 * Drops the whole stack as one item at the block centre, while Minecraft splits it into random
	 * piles with random offsets and motion.
	 */
	fun func_180173_a(worldIn: World, x: Int, y: Int, z: Int, stack: ItemStack) {
		if (!stack.isEmpty) worldIn.func_217376_c(ItemEntity(worldIn, x + .5, y + .5, z + .5, stack.split(stack.count)))
	}
}

object ItemStackHelper {
	fun getAndSplit(stacks: MutableList<ItemStack>, index: Int, amount: Int) =
		if (index in stacks.indices && !stacks[index].isEmpty && amount > 0) stacks[index].split(amount) else ItemStack.EMPTY
	fun getAndRemove(stacks: MutableList<ItemStack>, index: Int) = if (index in stacks.indices) stacks.set(index, ItemStack.EMPTY) else ItemStack.EMPTY
}
