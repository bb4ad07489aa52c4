// Stand-in for Minecraft 1.15.2.
package net.minecraft.item

import java.util.concurrent.Callable
import java.util.function.Supplier
import net.minecraft.block.*
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.*
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.registries.*

enum class UseAction { NONE, BOW }

open class Item(private val properties: Properties) : ForgeRegistryEntry<Item>() {
	class Properties {
		internal var group: ItemGroup? = null
		internal var ister: Supplier<Callable<ItemStackTileEntityRenderer>>? = null
		fun group(group: ItemGroup) = apply { this.group = group }
		fun setISTER(ister: Supplier<Callable<ItemStackTileEntityRenderer>>) = apply { this.ister = ister }
	}
	val group get() = properties.group
	/**
	 * Throws when no renderer was set, where Forge falls back to the default item renderer.
	 */
	fun getItemStackTileEntityRenderer() = properties.ister!!.get().call()
	open fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand) = ActionResult(ActionResultType.PASS, playerIn.func_184586_b(handIn))
	fun onItemRightClick(worldIn: World, playerIn: PlayerEntity, handIn: Hand) = func_77659_a(worldIn, playerIn, handIn)
	open fun func_77626_a(stack: ItemStack) = 0
	open fun func_77661_b(stack: ItemStack) = UseAction.NONE
	open fun func_219972_a(worldIn: World, livingEntityIn: LivingEntity, stack: ItemStack, count: Int) {}
	open fun func_77615_a(stack: ItemStack, worldIn: World, entity: LivingEntity, timeLeft: Int) {}
}

open class BlockItem(val block: Block, properties: Properties) : Item(properties) {
	/**
	 * Places the block beside the hit face without Minecraft's checks that the spot is replaceable
	 * or that the player may place there, and plays no sound.
	 */
	fun onItemUse(context: ItemUseContext): ActionResultType {
		val state = block.func_196258_a(BlockItemUseContext(context)) ?: return ActionResultType.FAIL
		val player = context.player!!
		player.world.setBlockState(context.hit!!.pos.offset(context.hit.face), state, 3)
		if (!player.func_184812_l_()) player.getHeldItem(context.hand).shrink(1)
		return ActionResultType.SUCCESS
	}
}

open class ItemUseContext(val player: PlayerEntity?, val hand: Hand, val hit: BlockRayTraceResult?)

class BlockItemUseContext(context: ItemUseContext) : ItemUseContext(context.player, context.hand, context.hit)

object BowItem {
	fun func_185059_b(charge: Int) = (charge / 20f).let { minOf((it * it + it * 2f) / 3f, 1f) }
}

abstract class ItemGroup(val label: String) {
	val icon by lazy { func_78016_d() }
	val translationKey get() = "itemGroup.$label"
	abstract fun func_78016_d(): ItemStack
}

class ItemStack(item: Item, var count: Int = 1) {
	private val heldItem = item
	var tag: CompoundNBT? = null
	val isEmpty get() = heldItem == Items.AIR || count <= 0
	val item get() = if (isEmpty) Items.AIR else heldItem
	/**
	 * Every item stacks to 64 here, while Minecraft takes the limit from the item.
	 */
	val maxStackSize get() = 64
	val orCreateTag get() = tag ?: CompoundNBT().also { tag = it }
	fun func_196082_o() = orCreateTag
	fun copy() = ItemStack(heldItem, count).also { it.tag = tag?.copy() }
	fun grow(amount: Int) { count += amount }
	fun shrink(amount: Int) = grow(-amount)
	fun func_190918_g(amount: Int) = shrink(amount)
	fun split(amount: Int) = copy().also { it.count = minOf(amount, count); shrink(it.count) }
	fun write(compound: CompoundNBT) = compound.apply {
		putString("id", item.registryName.toString())
		put("Count", count)
		tag?.let { put("tag", it) }
	}
	/**
	 * Minecraft prints only the item path and no tag.
	 */
	override fun toString() = "$count ${item.registryName}" + (tag?.let { " $it" } ?: "")
	companion object {
		val EMPTY = ItemStack(Items.AIR, 0)
		fun read(compound: CompoundNBT) = ForgeRegistries.ITEMS.getValue(ResourceLocation(compound.getString("id")))?.let {
			ItemStack(it, compound.getInt("Count")).apply { if (compound.contains("tag")) tag = compound.getCompound("tag") }
		} ?: EMPTY
	}
}

object Items {
	val AIR = blockItem(Blocks.AIR)
	val STONE = blockItem(Blocks.STONE)
	val GRASS_BLOCK = blockItem(Blocks.GRASS_BLOCK)
	val STICK = Item(Item.Properties()).setRegistryName("minecraft", "stick")
	private fun blockItem(block: Block) = BlockItem(block, Item.Properties()).setRegistryName("minecraft", block.registryName!!.path)
}
