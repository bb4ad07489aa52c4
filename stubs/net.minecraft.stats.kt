// Stand-in for Minecraft 1.15.2.
package net.minecraft.stats

import net.minecraft.item.Item

data class Stat<T>(val type: StatType<T>, val value: T)

class StatType<T> {
	/**
	 * Builds a new Stat each call; Minecraft caches one per value.
	 */
	fun get(value: T) = Stat(this, value)
	fun func_199076_b(value: T) = get(value)
}

object Stats {
	val ITEM_USED = StatType<Item>()
	val field_75929_E get() = ITEM_USED
}
