package me.renvenix.throwable

import net.minecraftforge.fml.common.Mod

/**
 * The mod's entry point: Forge constructs it once, and it starts each init step.
 */
@Mod(MODID)
class ThrowableMod {
    init {
        Registries.init()
    }
}
