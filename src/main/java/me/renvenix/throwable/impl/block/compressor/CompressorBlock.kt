/*
 * Defines a single compressor block with one block-state property, POWERED, which triggers
 * compression and also selects the block's shape. Neighbor updates on the side where field_72995_K
 * is false compare live redstone power with the stored POWERED value. On a rising edge they call
 * compress() on the block's CompressorTileEntity, then write the new value, and func_220053_a then
 * returns the extended-piston shape. Main-hand use opens the tile's GUI, and replacing the block
 * with a different block drops the tile's inventory.
 */
package me.renvenix.throwable.impl.block.compressor

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.InventoryHelper
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraft.state.BooleanProperty
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/**
 * This is the only property registered in func_206840_a, and the compressor's edge detection and
 * shape choice both read it.
 */
internal val POWERED: BooleanProperty = BlockStateProperties.field_208194_u

object CompressorBlock : Block(Block.Properties.func_200945_a(Material.field_151576_e).func_226896_b_().func_200943_b(3.5f))
{
	private val shape: VoxelShape
	/**
	 * This differs from shape only in the piston head and arm boxes.
	 */
	private val shapeExtended: VoxelShape

	init
	{
		// A new block starts with POWERED false, so its first powered neighbor update counts as a
		// change and compresses.
		this.func_180632_j(field_176227_L.func_177621_b()
			.func_206870_a(POWERED, false)
		)

		// Boxes use 1/16-block units from 0 to 16. Four corner columns and four panes fill the
		// walls between the base slab and the top slab.
		val base = Block.func_208617_a(.0, .0, .0, 16.0, 1.0, 16.0)
		val column1 = Block.func_208617_a(.0, 1.0, .0, 1.0, 15.0, 1.0)
		val column2 = Block.func_208617_a(15.0, 1.0, .0, 16.0, 15.0, 1.0)
		val column3 = Block.func_208617_a(.0, 1.0, 15.0, 1.0, 15.0, 16.0)
		val column4 = Block.func_208617_a(15.0, 1.0, 15.0, 16.0, 15.0, 16.0)
		val top = Block.func_208617_a(.0, 15.0, 0.0, 16.0, 16.0, 16.0)
		val pane1 = Block.func_208617_a(.0, 1.0, 1.0, 1.0, 15.0, 15.0)
		val pane2 = Block.func_208617_a(1.0, 1.0, 15.0, 15.0, 15.0, 16.0)
		val pane3 = Block.func_208617_a(15.0, 1.0, 1.0, 16.0, 15.0, 15.0)
		val pane4 = Block.func_208617_a(1.0, 1.0, .0, 15.0, 15.0, 1.0)
		// The retracted head sits at y 11–13 under an arm hanging from the top at 15. Extended,
		// the head drops to 4–6 with the arm stretched over 6–15, resting directly on the platform
		// top at y 4.
		val pistonHead = Block.func_208617_a(3.0, 11.0, 3.0, 13.0, 13.0, 13.0)
		val headExtended = Block.func_208617_a(3.0, 4.0, 3.0, 13.0, 6.0, 13.0)
		val pistonArm = Block.func_208617_a(7.0, 13.0, 7.0, 9.0, 15.0, 9.0)
		val armExtended = Block.func_208617_a(7.0, 6.0, 7.0, 9.0, 15.0, 9.0)
		val platform = Block.func_208617_a(3.0, 3.0, 3.0, 13.0, 4.0, 13.0)
		val leg1 = Block.func_208617_a(3.0, 1.0, 3.0, 4.0, 3.0, 4.0)
		val leg2 = Block.func_208617_a(3.0, 1.0, 12.0, 4.0, 3.0, 13.0)
		val leg3 = Block.func_208617_a(12.0, 1.0, 12.0, 13.0, 3.0, 13.0)
		val leg4 = Block.func_208617_a(12.0, 1.0, 3.0, 13.0, 3.0, 4.0)

		this.shape = VoxelShapes.func_216384_a(base,
			column1, column2, column3, column4, top,
			pane1, pane2, pane3, pane4,
			pistonHead, pistonArm,
			platform,
			leg1, leg2, leg3, leg4
		)
		this.shapeExtended = VoxelShapes.func_216384_a(base,
			column1, column2, column3, column4, top,
			pane1, pane2, pane3, pane4,
			headExtended, armExtended,
			platform,
			leg1, leg2, leg3, leg4
		)
	}

	/**
	 * `.let {}` discards the returned builder so the expression body yields Unit, as the override
	 * requires.
	 */
	override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) =
		builder.func_206894_a(POWERED).let {}

	override fun func_225533_a_(state: BlockState, worldIn: World, pos: BlockPos,
	                            player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): ActionResultType
	{
		// The ServerPlayerEntity cast relies on this branch running only where field_72995_K is
		// false. SUCCESS is returned for every hand and side.
		if (!worldIn.field_72995_K && handIn == Hand.MAIN_HAND)
		{
			val entity = player as ServerPlayerEntity
			val tile = worldIn.func_175625_s(pos) as CompressorTileEntity
			NetworkHooks.openGui(entity, tile, pos)
		}

		return ActionResultType.SUCCESS
	}

	override fun func_196243_a(state: BlockState, worldIn: World, pos: BlockPos, newState: BlockState, isMoving: Boolean)
	{
		// Writing only POWERED at func_220069_a keeps the same block, so those updates skip the
		// inventory drop and the super call.
		if (state.func_177230_c() != newState.func_177230_c())
		{
			val tile = worldIn.func_175625_s(pos)
			if (tile is CompressorTileEntity && !worldIn.field_72995_K)
			{
				InventoryHelper.func_180175_a(worldIn, pos, tile)
			}
			super.func_196243_a(state, worldIn, pos, newState, isMoving)
		}
	}

	override fun func_180657_a(worldIn: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack)
	{
		if (!player.func_184812_l_())
		{
			// A fresh CompressorItem stack is spawned at the block's coordinates, before super
			// runs its own handling.
			InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ItemStack(CompressorItem))
		}

		super.func_180657_a(worldIn, player, pos, state, te, stack)
	}

	// Compresses once when the block becomes powered, then stores the new powered state
	override fun func_220069_a(state: BlockState, worldIn: World, pos: BlockPos, blockIn: Block, fromPos: BlockPos, isMoving: Boolean)
	{
		if (!worldIn.field_72995_K) run {
			val isPowered = worldIn.func_175640_z(pos)
			// Example: an unpowered block gets a signal, so true != false; it compresses once and
			// stores true. Later updates while still powered see true == true and do nothing. When
			// the signal drops, false is stored without compressing.
			if (isPowered != state.func_177229_b(POWERED)) run {
				if (isPowered)
				{
					// `!!` assumes a tile entity exists here, which hasTileEntity guarantees while
					// this block is in place.
					val tile = worldIn.func_175625_s(pos)!!
					(tile as CompressorTileEntity).compress()
				}

				// Storing the new value also switches the shape returned by func_220053_a.
				worldIn.func_180501_a(pos, state.func_206870_a(POWERED, isPowered), 0x3)
			}
		}
	}

	override fun hasTileEntity(state: BlockState?) = true

	/**
	 * Each placed block gets its own CompressorTileEntity, and the lookups at use, replacement,
	 * power change and output all expect that type.
	 */
	override fun createTileEntity(state: BlockState?, world: IBlockReader?) = CompressorTileEntity()

	override fun func_149740_M(state: BlockState): Boolean = true

	// Comparator output is taken from the stack in slot 1 only
	override fun func_180641_l(blockState: BlockState, worldIn: World, pos: BlockPos): Int
	{
		val entity = worldIn.func_175625_s(pos) as? CompressorTileEntity
		if (entity != null)
		{
			val stack = entity.func_70301_a(1)
			// Wrapping the slot-1 stack in a one-slot Inventory makes func_94526_b compute from
			// that stack alone. A missing or different tile yields 0.
			return Container.func_94526_b(Inventory(stack))
		}

		return 0
	}

	override fun func_220053_a(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape
	{
		val powered = state.func_177229_b(POWERED)
		// The shape follows the POWERED value written in func_220069_a.
		return if(powered) shapeExtended else shape
	}
}
