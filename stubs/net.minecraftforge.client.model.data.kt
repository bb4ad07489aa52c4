// Stand-in for Forge 1.15.2.
package net.minecraftforge.client.model.data

object EmptyModelData {
	val INSTANCE = this
}
