// Stand-in for Forge 1.15.2.
package net.minecraftforge.event

import net.minecraftforge.eventbus.api.GenericEvent
import net.minecraftforge.registries.*

class RegistryEvent {
	class Register<T : ForgeRegistryEntry<*>>(val registry: ForgeRegistry<T>) : GenericEvent<T>(registry.registrySuperType)
}
