// Stand-in for Forge 1.15.2.
package net.minecraftforge.eventbus.api

import java.lang.reflect.*

annotation class SubscribeEvent

open class GenericEvent<T>(val genericType: Class<T>)

class IEventBus {
	private val listeners = mutableListOf<Pair<Any, Method>>()
	/**
	 * A Class argument is not scanned for static handlers, as Forge does.
	 */
	fun register(target: Any) =
		target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) }.forEach { listeners += target to it }
	fun post(event: Any) = listeners.filter { (_, method) ->
		method.parameterTypes[0].isInstance(event) && (event !is GenericEvent<*> || typeArgument(method) == event.genericType)
	}.forEach { (target, method) -> method.invoke(target, event) }
	private fun typeArgument(method: Method) = (method.genericParameterTypes[0] as ParameterizedType).actualTypeArguments[0]
		.let { (it as? ParameterizedType)?.rawType ?: it }
}
