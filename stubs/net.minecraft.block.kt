// Stand-in for Minecraft 1.15.2.
package net.minecraft.block

import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.*
import net.minecraft.state.*
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.util.math.shapes.*
import net.minecraft.world.*
import net.minecraftforge.registries.ForgeRegistryEntry

open class Block(properties: Properties) : ForgeRegistryEntry<Block>() {
	class Properties {
		/**
		 * These ignore their arguments and return this; Minecraft's record the given settings.
		 */
		fun func_226896_b_() = this
		fun func_200943_b(hardnessAndResistance: Float) = this
		companion object { fun func_200945_a(material: Material) = Properties() }
	}
	val field_176227_L = StateContainer.Builder<Block, BlockState>().also { func_206840_a(it) }
		.let { StateContainer<Block, BlockState>(BlockState(this, it.properties.associateWith { true })) }
	var defaultState = field_176227_L.func_177621_b()
		private set
	open fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {}
	fun func_180632_j(state: BlockState) { defaultState = state }
	fun func_176223_P() = defaultState
	open fun func_225533_a_(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult) = ActionResultType.PASS
	open fun func_196243_a(state: BlockState, worldIn: World, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
		if (hasTileEntity(state) && state.block != newState.block) worldIn.removeTileEntity(pos)
	}
	/**
	 * Empty here, so the base block drops nothing; Minecraft's harvestBlock spawns the block's
	 * drops.
	 */
	open fun func_180657_a(worldIn: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {}
	fun harvestBlock(worldIn: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) = func_180657_a(worldIn, player, pos, state, te, stack)
	open fun func_220069_a(state: BlockState, worldIn: World, pos: BlockPos, blockIn: Block, fromPos: BlockPos, isMoving: Boolean) {}
	open fun hasTileEntity(state: BlockState?) = false
	open fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? = null
	open fun func_149740_M(state: BlockState) = false
	open fun func_180641_l(blockState: BlockState, worldIn: World, pos: BlockPos) = 0
	open fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext) = func_208617_a(.0, .0, .0, 16.0, 16.0, 16.0)
	open fun func_196258_a(context: BlockItemUseContext): BlockState? = defaultState
	companion object {
		fun func_208617_a(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) =
			VoxelShape(listOf(AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)))
		fun getBlockFromItem(item: Item) = (item as? BlockItem)?.block ?: Blocks.AIR
	}
}

data class BlockState(val block: Block, private val values: Map<BooleanProperty, Boolean>) {
	fun get(property: BooleanProperty) = values.getValue(property)
	/**
	 * Adds a property the state lacks, whereas Minecraft's with throws IllegalArgumentException
	 * for a property outside the state's container.
	 */
	fun with(property: BooleanProperty, value: Boolean) = copy(values = values + (property to value))
	fun func_177230_c() = block
	fun func_177229_b(property: BooleanProperty) = get(property)
	fun func_206870_a(property: BooleanProperty, value: Boolean) = with(property, value)
	fun onBlockActivated(world: World, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult) = block.func_225533_a_(this, world, hit.pos, player, hand, hit)
	fun getShape(world: IBlockReader, pos: BlockPos) = block.func_220053_a(this, world, pos, object : ISelectionContext {})
	fun getComparatorInputOverride(world: World, pos: BlockPos) = block.func_180641_l(this, world, pos)
}

object Blocks {
	val AIR = vanilla("air")
	val STONE = vanilla("stone")
	val GRASS_BLOCK = vanilla("grass_block")
	val field_196658_i get() = GRASS_BLOCK
	val REDSTONE_BLOCK = vanilla("redstone_block")
	/**
	 * Every vanilla block here is a plain Block; in Minecraft, REDSTONE_BLOCK is its own class
	 * that gives power.
	 */
	private fun vanilla(name: String) = Block(Block.Properties.func_200945_a(Material.field_151576_e)).setRegistryName("minecraft", name)
}
