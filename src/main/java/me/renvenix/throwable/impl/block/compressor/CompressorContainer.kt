/*
 * Builds the compressor's menu: an input slot that takes only items with a block form, an output
 * slot nothing can be placed into, then the player's slots from index 2 onward. Shift-clicks move
 * stacks between these two groups. Factory rebuilds the menu on the client from the block position
 * carried in the packet.
 */
package me.renvenix.throwable.impl.block.compressor

import me.renvenix.throwable.FSContainer
import me.renvenix.throwable.Registries

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ContainerType
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.IContainerFactory

/**
 * When no inventory is passed, a new two-slot Inventory backs the slots, so any items placed there
 * are not held by a tile entity.
 */
class CompressorContainer(type: ContainerType<*>, id: Int, playerInv: PlayerInventory, extraInv: IInventory = Inventory(2)) : FSContainer(type, id) {
	init {
		this.addSlot(object : Slot(extraInv, 0, 43 + 1, 35) {
			override fun isItemValid(stack: ItemStack): Boolean {
				return Block.getBlockFromItem(stack.item) != Blocks.AIR
			}
		})
		this.addSlot(object : Slot(extraInv, 1, 43 + 72 + 1, 35) {
			override fun isItemValid(stack: ItemStack): Boolean {
				return false
			}
		})
		addNormalPlayerSlots(playerInv, false)
	}

	override fun canInteractWith(playerIn: PlayerEntity) = true

	/**
	 * Returns a copy of the stack that was moved if any of it merged, or EMPTY if the slot was
	 * empty or nothing fit.
	 */
	override fun transferStackInSlot(player: PlayerEntity, invSlot: Int): ItemStack {
		var itemstack: ItemStack = ItemStack.EMPTY
		this.inventorySlots[invSlot].also {
			if (it.hasStack) {
				val stack = it.stack
				itemstack = stack.copy()
				// Player slots feed only slot 0, and slots 0 and 1 feed the player slots, filling
				// them from the end backwards.
				if (invSlot >= 2) {
					if (!this.mergeItemStack(stack, 0, 1, false)) {
						return@also
					}
				} else if (!this.mergeItemStack(stack, 2, inventorySlots.size, true)) {
					return@also
				}
				it.onSlotChanged()
				return itemstack
			}
		}
		return ItemStack.EMPTY
	}

	object Factory : IContainerFactory<CompressorContainer> {
		override fun create(windowId: Int, inv: PlayerInventory, data: PacketBuffer): CompressorContainer {
			// The menu is built only if a CompressorTileEntity is at that position; otherwise
			// error throws.
			return (inv.player.world.getTileEntity(data.readBlockPos()) as? CompressorTileEntity)?.let {
				CompressorContainer(Registries.compressorContainerType, windowId, inv, it)
			} ?: error("")
		}
	}
}
