/*
 * Tests that drive the mod through the game classes and check what it does, reading draw calls
 * from Minecraft's shared drawn list. Game loads the mod once, the first time it is used. Each
 * test then gets a fresh world with a stone floor and a player standing at (0.5, 1, 0.5).
 * CompressorTest places an empty compressor at Game.pos before every test. ThrowTest gives the
 * player a stack of two throwables tagged with a block id and charges it for a set number of
 * ticks.
 */
package me.renvenix.throwable

import com.mojang.blaze3d.matrix.MatrixStack
import me.renvenix.throwable.impl.ThrowableGroup
import me.renvenix.throwable.impl.block.compressor.*
import me.renvenix.throwable.impl.item.*
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.client.resources.I18n
import net.minecraft.entity.item.*
import net.minecraft.entity.player.*
import net.minecraft.item.*
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraft.state.properties.BlockStateProperties.POWERED
import net.minecraft.stats.Stats
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.world.World
import net.minecraftforge.fml.javafmlmod.ModLoader
import net.minecraftforge.registries.ForgeRegistries
import org.joml.Matrix4f
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Loads the mod once; gives each test a stone floor with a player. */
object Game {
	/**
	 * An object's init block runs once, on first access, so the mod loads once for the whole run,
	 * whichever test touches Game first.
	 */
	init {
		ModLoader.load(ThrowableMod::class.java)
	}

	val buffer = object : IRenderTypeBuffer {}
	val pos = BlockPos(0, 1, 2)
	/**
	 * Aims at the top face of at; the hit vector stays at zero.
	 */
	fun hit(at: BlockPos = pos) = BlockRayTraceResult(Vec3d.ZERO, Direction.UP, at, false)
	/**
	 * This is a getter, so every read clears the shared list and returns it. A test should read it
	 * once, before the draws it checks.
	 */
	val drawn get() = Minecraft.getInstance().drawn.apply { clear() }

	/**
	 * remote = true gives a client world, where the tests expect clicks and throws to do nothing.
	 */
	fun player(remote: Boolean = false) = ServerPlayerEntity(World(remote).apply {
		// The stone runs to z 40, which gives a throw toward +z room to land.
		for (x in -1..1) for (z in -1..40) setBlockState(BlockPos(x, 0, z), Blocks.STONE.defaultState)
	}).apply { setPosition(0.5, 1.0, 0.5) }
}

class CompressorTest {
	private val player = Game.player()
	private val world = player.world
	private val pos = Game.pos
	private val state get() = world.getBlockState(pos)
	private val drawn = Game.drawn
	/**
	 * Property initialisers run in order, so place() sees player and world. JUnit makes a new
	 * instance for each test, so every test gets its own compressor.
	 */
	private val tile = place()

	private fun place(): CompressorTileEntity {
		player.setHeldItem(Hand.MAIN_HAND, ItemStack(CompressorItem))
		// Using the item on the block below pos puts the compressor at pos.
		CompressorItem.onItemUse(ItemUseContext(player, Hand.MAIN_HAND, Game.hit(pos.offset(Direction.DOWN))))
		return world.getTileEntity(pos) as CompressorTileEntity
	}

	/**
	 * Slot 0 is the input and slot 1 the output.
	 */
	private fun contents() = (0..1).map { tile.getStackInSlot(it).toString() }

	@Test
	fun `loading registers each part under throwable, and the creative tab holds the compressor`() {
		val id = ResourceLocation(MODID, "compressor")
		assertEquals(listOf(CompressorBlock, CompressorItem, ThrowableBlockItem, Registries.compressorTileEntityType, Registries.compressorContainerType),
			with(ForgeRegistries) { listOf(BLOCKS.getValue(id), ITEMS.getValue(id), ITEMS.getValue(ResourceLocation(MODID, "throwable_block")), TILE_ENTITIES.getValue(id), CONTAINERS.getValue(id)) })
		assertEquals(listOf(CompressorItem, ThrowableGroup, "Throwable"), listOf(ThrowableGroup.icon.item, CompressorItem.group, I18n.format(ThrowableGroup.translationKey)))
	}

	@Test
	fun `the item places an unpowered compressor whose piston goes down while powered`() {
		assertEquals(listOf(CompressorBlock, false), listOf(state.block, state.get(POWERED)))
		// headY picks the piston head as the only box 10/16 wide and 2/16 tall, and gives its
		// bottom in sixteenths: 11 unpowered, 4 powered.
		fun headY(powered: Boolean) = state.with(POWERED, powered).getShape(world, pos).toBoundingBoxList()
			.single { it.maxX - it.minX == 10 / 16.0 && it.maxY - it.minY == 2 / 16.0 }.minY * 16
		assertEquals(listOf(11.0, 4.0), listOf(headY(false), headY(true)))
	}

	@Test
	fun `a main-hand click on the server opens the container and its screen, other clicks nothing`() {
		// Neither an off-hand click nor a click in a client world may open a container.
		state.onBlockActivated(world, player, Hand.OFF_HAND, Game.hit())
		state.onBlockActivated(Game.player(remote = true).world, player, Hand.MAIN_HAND, Game.hit())
		assertNull(player.openContainer)
		state.onBlockActivated(world, player, Hand.MAIN_HAND, Game.hit())
		val slots = player.openContainer!!.inventorySlots
		// Slots 0 and 1 belong to the compressor. 29 is the first hotbar slot, after those two and
		// the 27 main slots.
		assertEquals(listOf(44 to 35, 116 to 35, 44 to 102, 8 to 142), listOf(0, 1, 13, 29).map { slots[it].xPos to slots[it].yPos })
		Minecraft.getInstance().currentScreen!!.render(0, 0, 0f)
		// The background is 176x166 and is centred on the 427x240 screen: (427−176)/2 = 125 and
		// (240−166)/2 = 37. The 10-letter title is centred using 6 per character: 125 + (176−60)/2
		// = 183.
		assertEquals(listOf("blit 125 37 0 0 176 166", "blit 168 71 176 0 18 18", "blit 240 71 176 0 18 18",
			"blit 202 72 194 0 22 15", "blit 209 76 194 15 4 11", "text Compressor 183 47"), drawn)
		// A buffer naming a position that holds no compressor must make the factory throw.
		assertThrows<IllegalStateException> { CompressorContainer.Factory.create(1, player.inventory, PacketBuffer().writeBlockPos(BlockPos(0, 1, 9))) }
	}

	@Test
	fun `the input takes blocks only, the output nothing, and shift-click moves stacks both ways`() {
		val container = tile.createMenu(1, player.inventory, player)
		// The first two container slots are the input and the output.
		val (input, output) = container.inventorySlots
		assertEquals(listOf(true, false, false), listOf(input to Items.STONE, input to Items.STICK, output to Items.STONE).map { (slot, item) -> slot.isItemValid(ItemStack(item)) })
		player.inventory.setInventorySlotContents(9, ItemStack(Items.STONE, 5))
		// Container slot 2 is main inventory index 9, which holds the stone; shift-clicking it
		// moves the stack into the input.
		container.transferStackInSlot(player, 2)
		tile.setInventorySlotContents(1, ItemStack(ThrowableBlockItem, 3))
		// Shift-clicking the output sends the three throwables to hotbar index 8, and the tile is
		// left dirty.
		container.transferStackInSlot(player, 1)
		assertEquals(listOf("5 minecraft:stone", "0 minecraft:air", "3 throwable:throwable_block", true), contents() + player.inventory.getStackInSlot(8).toString() + tile.dirty)
	}

	@Test
	fun `each rising redstone edge compresses one block into a tagged throwable, and a held signal, an empty input, a full output or another block none`() {
		// Compressing with an empty input must change nothing.
		tile.compress()
		tile.setInventorySlotContents(0, ItemStack(Items.STONE, 5))
		val side = pos.offset(Direction.EAST)
		// Redstone, then air, then redstone gives two rising edges, so the input drops from 5 to 3
		// and the output holds 2.
		for (block in listOf(Blocks.REDSTONE_BLOCK, Blocks.AIR, Blocks.REDSTONE_BLOCK)) world.setBlockState(side, block.defaultState)
		// A neighbour change while the east signal is still held must not compress again.
		world.setBlockState(pos.offset(Direction.WEST), Blocks.STONE.defaultState)
		assertEquals(listOf("3 minecraft:stone", "2 throwable:throwable_block {block=minecraft:stone}"), contents())
		// With 64 in the output, compress leaves the stone and then a grass block in the input
		// untouched.
		tile.getStackInSlot(1).count = 64
		tile.compress()
		tile.setInventorySlotContents(0, ItemStack(Items.GRASS_BLOCK))
		tile.compress()
		assertEquals(listOf("1 minecraft:grass_block", "64 throwable:throwable_block {block=minecraft:stone}"), contents())
		// The comparator reads 0, 1 and 15 for 0, 1 and 64 throwables in the output.
		assertEquals(listOf(0, 1, 15), listOf(0, 1, 64).map {
			tile.setInventorySlotContents(1, ItemStack(ThrowableBlockItem, it))
			state.getComparatorInputOverride(world, pos)
		})
	}

	@Test
	fun `automation inserts blocks at the top face only, and extracts the output from the others`() {
		val stone = ItemStack(Items.STONE)
		// Only the second direction, UP, maps to slot 0, the input; every other face maps to the
		// output.
		assertEquals(listOf(1, 0, 1, 1, 1, 1), Direction.values().map { tile.getSlotsForFace(it).single() })
		// Stone may enter slot 0 from the top but never slot 1. From below, only slot 1 may be
		// extracted. A stick is refused even at the top.
		assertEquals(listOf(true, false, true, false, false), (0..1).map { tile.canInsertItem(it, stone, Direction.UP) } + (1 downTo 0).map { tile.canExtractItem(it, stone, Direction.DOWN) }
			+ tile.canInsertItem(0, ItemStack(Items.STICK), Direction.UP))
	}

	@Test
	fun `breaking drops the contents and a compressor unless creative, power toggles keep them, and they save`() {
		tile.setInventorySlotContents(0, ItemStack(Items.STONE, 2))
		// Swapping in the powered state must keep the tile and its contents.
		world.setBlockState(pos, state.with(POWERED, true))
		tile.compress()
		// A fresh tile read from this one's saved NBT must hold the same two stacks.
		assertEquals(contents(), CompressorTileEntity().apply { read(tile.write(CompoundNBT())) }.run { (0..1).map { getStackInSlot(it).toString() } })
		// Sets air, harvests with no tile, returns the drops as text, then empties the entity list
		// so the next break starts clean.
		fun breakIt() = state.let {
			world.setBlockState(pos, Blocks.AIR.defaultState)
			it.block.harvestBlock(world, player, pos, it, null, ItemStack.EMPTY)
			world.entities.map { entity -> (entity as ItemEntity).item.toString() }.also { world.entities.clear() }
		}
		// Two stone went in and one was compressed, so the drops are the leftover stone, the
		// throwable and the compressor itself.
		assertEquals(listOf("1 minecraft:stone", "1 throwable:throwable_block {block=minecraft:stone}", "1 throwable:compressor"), breakIt())
		player.abilities.isCreativeMode = true
		place()
		// In creative mode a freshly placed compressor drops nothing.
		assertEquals(listOf<String>(), breakIt())
	}

	@Test
	fun `the renderer draws the input at the block's centre, and nothing while powered`() {
		tile.setInventorySlotContents(0, ItemStack(Items.STONE, 3))
		val renderer = TileEntityRendererDispatcher.instance.getRenderer(tile)!!
		renderer.render(tile, 0f, MatrixStack(), Game.buffer, 0, 0)
		val line = drawn.single().split(" ")
		assertEquals("item minecraft:stone", "${line[0]} ${line[1]}")
		// Split fields 7, 14, 15 and 16 are matrix entries 5, 12, 13 and 14, after the two name
		// words. They are the y scale, 0.3, and the translation (0.5, 0.4, 0.5).
		assertArrayEquals(floatArrayOf(0.3f, 0.5f, 0.4f, 0.5f), listOf(7, 14, 15, 16).map { line[it].toFloat() }.toFloatArray(), 1e-6f)
		world.setBlockState(pos, state.with(POWERED, true))
		renderer.render(tile, 0f, MatrixStack(), Game.buffer, 0, 0)
		// This list was taken once, so it still holds the first draw; a size of 1 means the
		// powered render drew nothing.
		assertEquals(1, drawn.size)
	}
}

class ThrowTest {
	private val player = Game.player()
	private val world = player.world

	/**
	 * Two items, so a throw takes one and leaves one in hand.
	 */
	private fun throwable(block: String) = ItemStack(ThrowableBlockItem, 2).apply { orCreateTag.putString("block", block) }

	/**
	 * Fills the hand, starts using the stack, ticks the player, releases unless release is false,
	 * and returns what the hand then holds.
	 */
	private fun charge(player: PlayerEntity, ticks: Int, block: String = "minecraft:stone", release: Boolean = true) = player.run {
		setHeldItem(Hand.MAIN_HAND, throwable(block))
		ThrowableBlockItem.onItemRightClick(world, this, Hand.MAIN_HAND)
		repeat(ticks) { tick() }
		if (release) stopActiveHand()
		getHeldItem(Hand.MAIN_HAND)
	}

	@Test
	fun `a charged release throws the tagged block where the player looks, taking one item and counting the use`() {
		// Yaw 90 sends the throw toward −x; its motion rounds to x −3, z 0.
		player.rotationYaw = 90f
		// The stack carries using = true while charging and false after release.
		assertTrue(charge(player, 20, release = false).tag!!.getBoolean("using"))
		player.stopActiveHand()
		val thrown = world.entities.single() as FallingBlockEntity
		assertEquals(listOf(Blocks.STONE.defaultState, -3L, 0L, 1, false, 1), listOf(thrown.blockState, Math.round(thrown.motion.x), Math.round(thrown.motion.z),
			player.getHeldItem(Hand.MAIN_HAND).count, player.getHeldItem(Hand.MAIN_HAND).tag!!.getBoolean("using"), player.stats[Stats.ITEM_USED.get(ThrowableBlockItem)]))
	}

	@Test
	fun `a weak charge, a client world or an unknown block throws nothing, and a creative player keeps the stack`() {
		val client = Game.player(remote = true)
		// A one-tick charge, a throw in a client world and an unknown block id must each spawn
		// nothing.
		charge(player, 1)
		charge(client, 20)
		charge(player, 20, "minecraft:nothing")
		assertEquals(0, world.entities.size + client.world.entities.size)
		player.abilities.isCreativeMode = true
		// A creative player keeps both items, yet one block is thrown.
		assertEquals(listOf(2, 1), listOf(charge(player, 20).count, world.entities.size))
	}

	@Test
	fun `the thrown block falls where it flies and lands as its block`() {
		// Starting at y 3 gives the block height to fall, and the loop stops at 100 ticks.
		player.setPosition(0.5, 3.0, 0.5)
		charge(player, 20)
		val thrown = world.entities.single()
		var ticks = 0
		while (thrown in world.entities && ticks < 100) thrown.tick().also { ticks++ }
		val landed = thrown.position
		// It must take more than five ticks, land past z 10 and rest at y 1 above the floor at x
		// 0.
		assertTrue(ticks > 5 && landed.z > 10 && landed == BlockPos(0, 1, landed.z))
		assertSame(Blocks.STONE, world.getBlockState(landed).block)
	}

	@Test
	fun `the throwable item draws as its block in every pose, as grass when the block is unknown`() {
		val drawn = Game.drawn
		val matrix = MatrixStack()
		// Both an idle stack and one being charged are drawn in every pose, and the matrix stack
		// must be back at identity after each.
		for (type in TransformType.values()) for (stack in listOf(throwable("minecraft:stone"), charge(player, 1, release = false))) {
			Minecraft.getInstance().itemRenderer.renderItem(stack, type, 0, 0, matrix, Game.buffer)
			assertEquals(Matrix4f(), matrix.last)
		}
		// Every draw is a stone block, and the drawn lines, which include their matrices, take
		// five distinct values.
		assertEquals(listOf(true, 5), listOf(drawn.all { it.startsWith("block minecraft:stone ") }, drawn.toSet().size))
		Minecraft.getInstance().itemRenderer.renderItem(throwable("minecraft:nothing"), TransformType.GUI, 0, 0, matrix, Game.buffer)
		assertTrue(drawn.last().startsWith("block minecraft:grass_block "))
		// With perspective cleared, a direct render must throw IllegalStateException.
		perspective = null
		assertThrows<IllegalStateException> { ThrowableISTER.func_228364_a_(throwable("minecraft:stone"), matrix, Game.buffer, 0, 0) }
	}
}
