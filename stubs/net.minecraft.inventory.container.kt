// Stand-in for Minecraft 1.15.2.
package net.minecraft.inventory.container

import net.minecraft.entity.player.*
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraftforge.fml.network.IContainerFactory
import net.minecraftforge.registries.ForgeRegistryEntry

abstract class Container(val type: ContainerType<*>, val windowId: Int) {
	val inventorySlots = mutableListOf<Slot>()
	fun addSlot(slot: Slot) = slot.also { inventorySlots += it }
	fun func_75146_a(slot: Slot) = addSlot(slot)
	abstract fun canInteractWith(playerIn: PlayerEntity): Boolean
	open fun transferStackInSlot(player: PlayerEntity, invSlot: Int): ItemStack = ItemStack.EMPTY
	/**
	 * Unlike Minecraft, this calls no slot's onSlotChanged, and an empty slot takes all that
	 * remains without any slot stack limit.
	 */
	fun mergeItemStack(stack: ItemStack, startIndex: Int, endIndex: Int, reverseDirection: Boolean): Boolean {
		val count = stack.count
		val slots = (startIndex until endIndex).map { inventorySlots[it] }.let { if (reverseDirection) it.reversed() else it }
		for (target in slots.map { it.stack }.filter { !it.isEmpty && it.item == stack.item && it.tag == stack.tag }) {
			val moved = minOf(stack.count, target.maxStackSize - target.count).coerceAtLeast(0)
			target.grow(moved)
			stack.shrink(moved)
		}
		if (!stack.isEmpty) slots.firstOrNull { !it.hasStack && it.isItemValid(stack) }?.putStack(stack.split(stack.count))
		return stack.count != count
	}
	companion object {
		fun func_94526_b(inventory: IInventory?): Int {
			if (inventory == null) return 0
			val stacks = (0 until inventory.getSizeInventory()).map { inventory.getStackInSlot(it) }.filter { !it.isEmpty }
			val fullness = stacks.sumOf { it.count.toDouble() / it.maxStackSize } / inventory.getSizeInventory()
			return (fullness * 14).toInt() + if (stacks.isEmpty()) 0 else 1
		}
	}
}

class ContainerType<T : Container>(val factory: IContainerFactory<T>) : ForgeRegistryEntry<ContainerType<*>>()

open class Slot(val inventory: IInventory, val slotIndex: Int, val xPos: Int, val yPos: Int) {
	val stack get() = inventory.getStackInSlot(slotIndex)
	val hasStack get() = !stack.isEmpty
	/**
	 * Unlike Minecraft, this skips onSlotChanged, so the inventory is not marked dirty.
	 */
	fun putStack(stack: ItemStack) = inventory.setInventorySlotContents(slotIndex, stack)
	fun onSlotChanged() = inventory.markDirty()
	open fun isItemValid(stack: ItemStack) = true
	open fun func_82869_a(playerIn: PlayerEntity) = true
}

interface INamedContainerProvider {
	fun getDisplayName(): ITextComponent
	fun createMenu(windowId: Int, inv: PlayerInventory, player: PlayerEntity): Container?
}
