@file:JvmName("CompressorTERKt")

package me.renvenix.throwable.impl.block.compressor

import com.mojang.blaze3d.matrix.MatrixStack

/**
 * A return or exception out of op skips pop(), leaving the stack pushed.
 */
inline fun MatrixStack.pack(op: (MatrixStack) -> Unit) {
	push()
	op(this)
	pop()
}
