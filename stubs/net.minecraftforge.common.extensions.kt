// Stand-in for Forge 1.15.2.
package net.minecraftforge.common.extensions

import net.minecraft.inventory.container.*
import net.minecraftforge.fml.network.IContainerFactory

interface IForgeContainerType {
	companion object { fun <T : Container> create(factory: IContainerFactory<T>) = ContainerType(factory) }
}
