// Stand-in for Minecraft 1.15.2.
package net.minecraft.client.resources

object I18n {
	var language: Map<*, *> = emptyMap<String, String>()
	/**
	 * Takes no format arguments, unlike Minecraft's.
	 */
	fun format(key: String) = language[key] as String? ?: key
}
