@file:JvmName("CompressorBlockKt")

package me.renvenix.throwable.impl.block.compressor

import net.minecraft.state.BooleanProperty
import net.minecraft.state.properties.BlockStateProperties

/**
 * Uses the shared block-state powered property rather than a new one, so states read the same as
 * on other redstone blocks.
 */
internal val POWERED: BooleanProperty = BlockStateProperties.field_208194_u
