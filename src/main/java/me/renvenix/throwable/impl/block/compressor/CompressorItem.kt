/*
 * Item form of CompressorBlock, shown in the ThrowableGroup item group.
 */
package me.renvenix.throwable.impl.block.compressor

import me.renvenix.throwable.impl.ThrowableGroup

import net.minecraft.item.BlockItem
import net.minecraft.item.Item

object CompressorItem : BlockItem(CompressorBlock, Item.Properties().group(ThrowableGroup))
