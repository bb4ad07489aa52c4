// Stand-in for Forge 1.15.2: both halves of opening a GUI run in one process.
package net.minecraftforge.fml.network

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScreenManager
import net.minecraft.entity.player.*
import net.minecraft.inventory.container.*
import net.minecraft.network.PacketBuffer
import net.minecraft.util.math.BlockPos

interface IContainerFactory<T : Container> {
	fun create(windowId: Int, inv: PlayerInventory, data: PacketBuffer): T
}

object NetworkHooks {
	fun openGui(player: ServerPlayerEntity, containerSupplier: INamedContainerProvider, pos: BlockPos) {
		// Always uses window id 1, while Forge takes the player's next window id.
		val container = containerSupplier.createMenu(1, player.inventory, player) ?: return
		player.openContainer = container
		val clientContainer = container.type.factory.create(container.windowId, player.inventory, PacketBuffer().writeBlockPos(pos))
		Minecraft.getInstance().displayGuiScreen(ScreenManager.factories.getValue(container.type)(clientContainer, player.inventory, containerSupplier.getDisplayName()))
	}
}
