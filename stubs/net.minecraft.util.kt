// Stand-in for Minecraft 1.15.2.
package net.minecraft.util

enum class ActionResultType { SUCCESS, CONSUME, PASS, FAIL }

class ActionResult<T>(val type: ActionResultType, val result: T) {
	companion object { fun <T> func_226249_b_(value: T) = ActionResult(ActionResultType.CONSUME, value) }
}

enum class Direction(val xOffset: Int, val yOffset: Int, val zOffset: Int) {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0)
}

enum class Hand { MAIN_HAND, OFF_HAND }

open class ResourceLocation(val namespace: String, val path: String) {
	/**
	 * Accepts any characters, while Minecraft rejects invalid ones with an exception.
	 */
	constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))
	override fun toString() = "$namespace:$path"
	override fun equals(other: Any?) = other is ResourceLocation && other.toString() == toString()
	override fun hashCode() = toString().hashCode()
}
