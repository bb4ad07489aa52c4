// Stand-in for Minecraft 1.15.2.
package net.minecraft.block.material

class Material {
	companion object { val field_151576_e = Material() }
}
