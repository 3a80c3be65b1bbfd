/*
 * Pairs a bounds provider with a suspended continuation for printing. toString calls currentBounds
 * afresh each time and yields, for example, Request@1f3a[name](currentBounds()=...,
 * continuation=...), dropping the bracketed part when the context has no CoroutineName.
 */
package app.anchor

import app.dispatch7.DialogCallbackFunction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName

class RequestDescriptor(val currentBounds: DialogCallbackFunction, val continuation: CancellableContinuation<*>) {
    override fun toString(): String {
        val name = continuation.context[CoroutineName]?.name
        return "Request@${System.identityHashCode(this).toString(16)}" +
                (name?.let { "[$it](" } ?: "(") +
                "currentBounds()=${currentBounds.invoke()}, continuation=$continuation)"
    }
}
