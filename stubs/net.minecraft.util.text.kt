// Stand-in for Minecraft 1.15.2.
package net.minecraft.util.text

import net.minecraft.client.resources.I18n

interface ITextComponent {
	val formattedText: String
}

/**
 * Takes no format arguments, unlike Minecraft's varargs constructor.
 */
class TranslationTextComponent(val key: String) : ITextComponent {
	override val formattedText get() = I18n.format(key)
}
