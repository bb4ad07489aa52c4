/*
 * Holds the compressor's two stacks, the input in slot 0 and the output in slot 1. It saves them
 * to NBT and opens CompressorContainer over them. Each compress call moves one item from input to
 * output. Outputs are ThrowableBlockItem stacks tagged with the registry name of the input's
 * block. The sided rules let automation fill the input only from above and remove only the output.
 */
package me.renvenix.throwable.impl.block.compressor

import me.renvenix.throwable.Registries
import me.renvenix.throwable.impl.item.ThrowableBlockItem

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.ISidedInventory
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.text.TranslationTextComponent

class CompressorTileEntity : TileEntity(Registries.compressorTileEntityType), INamedContainerProvider, IInventory, ISidedInventory {
	/**
	 * clear only refills the list, so its size always stays two.
	 */
	private val contents = MutableList(2) { ItemStack.EMPTY }

	override fun clear() = contents.fill(ItemStack.EMPTY)

	override fun isEmpty() = contents.all { it.isEmpty }

	/**
	 * An out-of-range index returns EMPTY instead of throwing.
	 */
	override fun getStackInSlot(index: Int): ItemStack = contents.getOrElse(index) { ItemStack.EMPTY }

	override fun getSizeInventory() = 2

	override fun decrStackSize(index: Int, count: Int) = ItemStackHelper.getAndSplit(contents, index, count)

	override fun removeStackFromSlot(index: Int) = ItemStackHelper.getAndRemove(contents, index)

	override fun setInventorySlotContents(index: Int, stack: ItemStack) {
		contents[index] = stack
	}

	override fun markDirty() {
		super.markDirty()
	}

	override fun isUsableByPlayer(player: PlayerEntity): Boolean {
		return true
	}

	/**
	 * Only the output can be extracted, whatever the side or stack.
	 */
	override fun canExtractItem(index: Int, stack: ItemStack, direction: Direction): Boolean {
		return index == 1
	}

	/**
	 * Automation may only insert blocks into the input slot.
	 */
	override fun canInsertItem(index: Int, itemStackIn: ItemStack, direction: Direction?): Boolean {
		return index == 0 && Block.getBlockFromItem(itemStackIn.item) != Blocks.AIR
	}

	/**
	 * The top face exposes only the input and every other face only the output. Together with
	 * canInsertItem, this means automated input can arrive only from above.
	 */
	override fun getSlotsForFace(side: Direction): IntArray {
		return when (side) {
			Direction.UP -> {
				intArrayOf(0)
			}
			else -> {
				intArrayOf(1)
			}
		}
	}

	override fun createMenu(windowId: Int, inv: PlayerInventory, player: PlayerEntity): CompressorContainer {
		return CompressorContainer(Registries.compressorContainerType, windowId, inv, this)
	}

	override fun getDisplayName() = TranslationTextComponent("container.fscraft.compressor")

	/**
	 * Both slots are written under their own keys, even when empty, before the base class adds its
	 * data.
	 */
	override fun write(compound: CompoundNBT): CompoundNBT {
		compound.put("Input", contents[0].write(CompoundNBT()))
		compound.put("Output", contents[1].write(CompoundNBT()))
		return super.write(compound)
	}

	override fun read(compound: CompoundNBT) {
		contents[0] = ItemStack.read(compound.getCompound("Input"))
		contents[1] = ItemStack.read(compound.getCompound("Output"))
		super.read(compound)
	}

	/**
	 * Example: with 5 stone in and an empty output, one call leaves 4 stone in and 1 tagged item
	 * out; the next call leaves 3 in and 2 out. An input whose block differs from the output's tag
	 * leaves both slots unchanged.
	 */
	fun compress() {
		if (contents[0].isEmpty) {
			return
		}
		if (contents[1].isEmpty) {
			// The tag records which block the output came from, and later calls compare the input
			// against it.
			contents[1] = ItemStack(ThrowableBlockItem).apply {
				orCreateTag.putString("block", Block.getBlockFromItem(contents[0].item).registryName.toString())
			}
		} else {
			// A full output, or one holding a different block's tag, blocks compression. Nothing is consumed.
			if (Block.getBlockFromItem(contents[0].item).registryName.toString() != contents[1].orCreateTag.getString("block") || contents[1].count >= contents[1].maxStackSize) {
				return
			}
			contents[1].grow(1)
		}
		contents[0].shrink(1)
		markDirty()
	}
}
