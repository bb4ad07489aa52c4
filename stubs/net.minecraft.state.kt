// Stand-in for Minecraft 1.15.2.
package net.minecraft.state

class BooleanProperty(val name: String)

class StateContainer<O, S>(private val baseState: S) {
	fun func_177621_b() = baseState
	class Builder<O, S> {
		val properties = mutableListOf<BooleanProperty>()
		/**
		 * Adds with no duplicate-name check; Minecraft throws instead.
		 */
		fun func_206894_a(vararg newProperties: BooleanProperty) = apply { properties += newProperties }
	}
}
