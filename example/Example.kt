// Loads the mod through stubs/, plays each job once and prints what came back.
import com.mojang.blaze3d.matrix.MatrixStack
import me.renvenix.throwable.ThrowableMod
import me.renvenix.throwable.impl.ThrowableGroup
import me.renvenix.throwable.impl.block.compressor.*
import me.renvenix.throwable.impl.item.ThrowableBlockItem
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.IRenderTypeBuffer
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.*
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.world.World
import net.minecraftforge.fml.javafmlmod.ModLoader

fun main() {
	// After loading, the mod's registry entries exist, as the tests check.
	ModLoader.load(ThrowableMod::class.java)
	val drawn = Minecraft.getInstance().drawn
	val buffer = object : IRenderTypeBuffer {}
	// The default value is read before the list is cleared, so each step prints only what was
	// drawn since the previous show.
	fun show(step: String, value: Any? = drawn.joinToString(" | ")) = println("$step: $value").also { drawn.clear() }
	show("load: the creative tab's icon", ThrowableGroup.icon)

	val world = World(false)
	// The floor reaches z 80 because the throw flies toward +z and needs ground to land on.
	for (x in -4..4) for (z in -4..80) world.setBlockState(BlockPos(x, 0, z), Blocks.STONE.defaultState)
	val player = ServerPlayerEntity(world).apply { setPosition(0.5, 1.0, 0.5) }
	val pos = BlockPos(2, 1, 0)
	fun hit(at: BlockPos) = BlockRayTraceResult(Vec3d(2.5, 1.0, 0.5), Direction.UP, at, false)
	player.setHeldItem(Hand.MAIN_HAND, ItemStack(CompressorItem))
	// Using the item on the floor's top face places the compressor one block up, at pos.
	CompressorItem.onItemUse(ItemUseContext(player, Hand.MAIN_HAND, hit(pos.offset(Direction.DOWN))))
	val tile = world.getTileEntity(pos) as CompressorTileEntity
	show("place at $pos", world.getBlockState(pos).block.registryName)
	world.getBlockState(pos).onBlockActivated(world, player, Hand.MAIN_HAND, hit(pos))
	// The main-hand click opened the container and set currentScreen, and render records its blits
	// and title.
	Minecraft.getInstance().currentScreen!!.render(0, 0, 0f)
	show("open, draw the screen")

	tile.setInventorySlotContents(0, ItemStack(Items.STONE, 5))
	// Each pass sets and then clears a redstone block beside the compressor, giving one rising
	// edge; the tests show each edge compresses one input block into the output.
	for (pulse in 1..2) {
		world.setBlockState(pos.offset(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultState)
		world.setBlockState(pos.offset(Direction.EAST), Blocks.AIR.defaultState)
		show("pulse $pulse: input, output", listOf(tile.getStackInSlot(0), tile.getStackInSlot(1)))
	}
	show("comparator", world.getBlockState(pos).getComparatorInputOverride(world, pos))
	TileEntityRendererDispatcher.instance.getRenderer(tile)!!.render(tile, 0f, MatrixStack(), buffer, 0, 0)
	show("compressor renderer")

	// Shift-moves slot 1, the output, into the inventory; the tests show it lands in hotbar slot
	// 8, which the next step selects.
	player.openContainer!!.transferStackInSlot(player, 1)
	player.inventory.currentItem = 8
	show("take the output, holding", player.getHeldItem(Hand.MAIN_HAND))
	player.rotationPitch = -10f
	ThrowableBlockItem.onItemRightClick(world, player, Hand.MAIN_HAND)
	// Twenty ticks of holding charge the throw; the tests show that one tick throws nothing.
	repeat(20) { player.tick() }
	player.stopActiveHand()
	val thrown = world.entities.single()
	show("throw with motion ${thrown.motion}, holding", player.getHeldItem(Hand.MAIN_HAND))
	var ticks = 0
	// The thrown block is ticked by hand until landing removes it from the world.
	while (thrown in world.entities) thrown.tick().also { ticks++ }
	show("land after $ticks ticks at ${thrown.position}", world.getBlockState(thrown.position).block.registryName)

	for (type in listOf(TransformType.FIRST_PERSON_RIGHT_HAND, TransformType.GUI)) {
		// Draws the one throwable left in hand, first in first person and then in the GUI.
		Minecraft.getInstance().itemRenderer.renderItem(player.getHeldItem(Hand.MAIN_HAND), type, 0, 0, MatrixStack(), buffer)
		show("draw $type")
	}
	val state = world.getBlockState(pos)
	// Air is set before harvestBlock, so the old state and tile are passed in directly, since the
	// world no longer holds them.
	world.setBlockState(pos, Blocks.AIR.defaultState)
	state.block.harvestBlock(world, player, pos, state, tile, ItemStack.EMPTY)
	show("break: drops", world.entities.map { (it as ItemEntity).item })
}
