/*
 * Defines the item group "throwableGroup", whose overridden method returns a new CompressorItem
 * stack.
 */
package me.renvenix.throwable.impl

import me.renvenix.throwable.impl.block.compressor.CompressorItem
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack

object ThrowableGroup : ItemGroup("throwableGroup")
{
	override fun func_78016_d(): ItemStack = ItemStack(CompressorItem)
}
