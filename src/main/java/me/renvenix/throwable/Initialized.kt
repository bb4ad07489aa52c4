/*
 * Functional interface with one no-argument init(), so a lambda can implement it.
 */
package me.renvenix.throwable

fun interface Initialized {
    fun init()
}
