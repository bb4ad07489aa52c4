// Stand-in for Minecraft 1.15.2.
package net.minecraft.nbt

class CompoundNBT {
	private val map = HashMap<String, Any>()
	fun put(key: String, value: Any) { map[key] = value }
	fun putString(key: String, value: String) = put(key, value)
	fun func_74757_a(key: String, value: Boolean) = put(key, value)
	fun contains(key: String) = key in map
	fun getString(key: String) = map[key] as? String ?: ""
	fun func_74779_i(key: String) = getString(key)
	fun getBoolean(key: String) = map[key] == true
	fun func_74767_n(key: String) = getBoolean(key)
	fun getInt(key: String) = map[key] as? Int ?: 0
	fun getCompound(key: String) = map[key] as? CompoundNBT ?: CompoundNBT()
	/**
	 * Copies shallowly, so nested compounds stay shared, while Minecraft copies each nested tag
	 * too.
	 */
	fun copy() = CompoundNBT().also { it.map.putAll(map) }
	override fun equals(other: Any?) = other is CompoundNBT && other.map == map
	override fun hashCode() = map.hashCode()
	override fun toString() = map.toString()
}
