/*
 * Wraps a one-argument function as a LiveData Observer, choosing by an integer kind which callback
 * type the function is cast to before each changed value is passed to it. Equality and hashing
 * depend only on the wrapped function, so adapters built around the same function match one
 * another whatever their kind.
 */
package app.sync2

import androidx.lifecycle.Observer
import app.deleteaccount.ScreenEventDispatcher
import app.dispatch3.LambdaDispatcher
import app.editor.trimmer.TrimmerCallback
import app.handlers.ValueHandler
import app.music2.SoundEffectCallback
import app.redwood.ExportStateHandler
import app.ui.callbacks.ReceiverCallback
import app.ui6.DispatchingLambda
import app.ui6.NavigationLambda
import app.wrappers.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Each kind names the callback type the function must have; if the function is of another type
     * the cast throws ClassCastException. Kind 15 and any unlisted kind, such as 20 or -1, fall
     * through to ValueHandler.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as ReceiverCallback).invoke(value)
            1 -> (function as SoundEffectCallback).invoke(value)
            2 -> (function as LambdaDispatcher).invoke(value)
            3 -> (function as DispatchingLambda).invoke(value)
            4 -> (function as ReceiverCallback).invoke(value)
            5 -> (function as ReceiverCallback).invoke(value)
            6 -> (function as ScreenEventDispatcher).invoke(value)
            7 -> (function as NavigationLambda).invoke(value)
            8 -> (function as TrimmerCallback).invoke(value)
            9 -> (function as ScreenEventDispatcher).invoke(value)
            10 -> (function as DispatchLambda).invoke(value)
            11 -> (function as DispatchLambda).invoke(value)
            12 -> (function as DispatchLambda).invoke(value)
            13 -> (function as DispatchLambda).invoke(value)
            14 -> (function as ExportStateHandler).invoke(value)
            15 -> (function as ValueHandler).invoke(value)
            else -> (function as ValueHandler).invoke(value)
        }
    }

    /**
     * Exposes the wrapped function so equals can compare adapters by it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not only this class, and kind is
        // not compared, so adapters of kind 0 and kind 5 over one function are equal.
        if (other == null || other !is Observer<*> ||
            other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses only the function, matching equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
