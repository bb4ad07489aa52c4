// Stand-in for Minecraft 1.15.2.
package net.minecraft.state.properties

import net.minecraft.state.BooleanProperty

object BlockStateProperties {
	val POWERED = BooleanProperty("powered")
	val field_208194_u get() = POWERED
}
