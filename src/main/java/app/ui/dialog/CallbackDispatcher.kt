/*
 * Adapts one of several callback types to a lifecycle Observer, with kind deciding which concrete
 * type callback is cast to before it receives each value. onChanged and getFunctionDelegate share
 * the same kind-to-type mapping. equals and hashCode both go through getFunctionDelegate, so two
 * dispatchers wrapping the same callback compare equal whatever their kind.
 */
package app.ui.dialog

import androidx.lifecycle.Observer
import app.redwood.ui.ProgressCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * callback must be an instance of the type its kind maps to; otherwise the cast in every member,
 * equals and hashCode included, throws ClassCastException.
 */
class CallbackDispatcher (
    val callback: Function1<*, *>, val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        // Kinds above 28 or below 0 fall to the else branch and are treated as ProgressCallback.
        when (kind) {
            0, 1, 2, 3, 4 -> (callback as app.dispatch.EditorCallbackHandler).invoke(value)
            5 -> (callback as app.genai.events.ViewModelEventFunction).invoke(value)
            in 6..19 -> (callback as app.ui.dispatch.UiEventDispatcher).invoke(value)
            20 -> (callback as app.music.SoundEffectToggleAction).invoke(value)
            21, 22 -> (callback as app.saveable.DispatchFunction).invoke(value)
            23 -> (callback as app.music2.CallbackAdapter).invoke(value)
            24 -> (callback as app.trimmer2.TrimmerUpdateAction).invoke(value)
            25, 26 -> (callback as app.compose2.LambdaDispatcher).invoke(value)
            27, 28 -> (callback as app.callbacks2.CallbackDispatcher).invoke(value)
            else -> (callback as app.redwood.ui.ProgressCallback).invoke(value)
        }
    }

    /**
     * Returns callback itself after the same cast onChanged uses, so the two mappings have to be
     * changed together.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0, 1, 2, 3, 4 -> callback as app.dispatch.EditorCallbackHandler
            5 -> callback as app.genai.events.ViewModelEventFunction
            in 6..19 -> callback as app.ui.dispatch.UiEventDispatcher
            20 -> callback as app.music.SoundEffectToggleAction
            21, 22 -> callback as app.saveable.DispatchFunction
            23 -> callback as app.music2.CallbackAdapter
            24 -> callback as app.trimmer2.TrimmerUpdateAction
            25, 26 -> callback as app.compose2.LambdaDispatcher
            27, 28 -> callback as app.callbacks2.CallbackDispatcher
            else -> callback as ProgressCallback
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality ignores kind and compares only delegates, so any Observer that is also a
        // FunctionAdapter matches when it wraps an equal callback.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
