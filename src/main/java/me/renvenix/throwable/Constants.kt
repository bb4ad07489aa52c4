/*
 * Holds the mod identifier, a GUI texture location under that namespace, and a logger named after
 * it.
 */
package me.renvenix.throwable

import net.minecraft.util.ResourceLocation
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

const val MODID = "throwable"

val GUI_GENERAL = ResourceLocation(MODID, "textures/gui/container/general_small.png")

val LOGGER: Logger = LogManager.getLogger(MODID)
