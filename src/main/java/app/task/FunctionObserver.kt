/*
 * Adapts a single callback object into an androidx lifecycle Observer whose identity follows the
 * callback it wraps. The integer kind picks which concrete callback type the stored target is cast
 * to, both when a change is delivered and when the wrapped function is requested. onChanged and
 * getFunctionDelegate use the same kind-to-type table, and equals and hashCode are built on
 * getFunctionDelegate. Every path therefore depends on target being an instance of the type its
 * kind selects. Because equality and hashing follow the wrapped function, two wrappers around the
 * same callback are interchangeable wherever observers are compared.
 */
package app.task

import androidx.lifecycle.Observer
import app.coroutine.EditorCallbackAdapter
import app.coroutine.SwitchFunction
import app.editor.callbacks.EditorStateAdapter
import app.editor.callbacks2.CallbackDispatcher
import app.function.ValueCallback
import app.ui.callbacks.ReceiverCallback
import templates.filters.FilterSelectionCallback
import ui.saveable.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each change to the wrapped function, whose type is selected by kind. */
class FunctionObserver(
    @JvmField val target: ValueCallback,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Passes each observed value unchanged to the target. Nothing is returned, filtered or cached,
     * so each call delivers the value to the callback once.
     */
    override fun onChanged(value: Any?) {
        // The kind decides only which type target is cast to before invoke. Kinds 0 to 28 have
        // explicit branches, and any other value, including negatives or 29 and above, falls to
        // the last branch.
        when (kind) {
            // Kinds 0, 4, 5, 6, 8 and 9 cast to EditorCallbackAdapter. If target is not that type,
            // the cast throws ClassCastException before invoke runs.
            0 -> (target as EditorCallbackAdapter).invoke(value)
            // Kind 1 is the only kind that uses FilterSelectionCallback.
            1 -> (target as FilterSelectionCallback).invoke(value)
            2 -> (target as SwitchFunction).invoke(value)
            3 -> (target as SwitchFunction).invoke(value)
            4 -> (target as EditorCallbackAdapter).invoke(value)
            5 -> (target as EditorCallbackAdapter).invoke(value)
            6 -> (target as EditorCallbackAdapter).invoke(value)
            7 -> (target as SwitchFunction).invoke(value)
            8 -> (target as EditorCallbackAdapter).invoke(value)
            9 -> (target as EditorCallbackAdapter).invoke(value)
            // Kinds 10 and 11 go to EditorStateAdapter, and kind 12 alone goes to DispatchLambda.
            10 -> (target as EditorStateAdapter).invoke(value)
            11 -> (target as EditorStateAdapter).invoke(value)
            12 -> (target as DispatchLambda).invoke(value)
            // Kinds 13 through 18 share CallbackDispatcher.
            13 -> (target as CallbackDispatcher).invoke(value)
            14 -> (target as CallbackDispatcher).invoke(value)
            15 -> (target as CallbackDispatcher).invoke(value)
            16 -> (target as CallbackDispatcher).invoke(value)
            17 -> (target as CallbackDispatcher).invoke(value)
            18 -> (target as CallbackDispatcher).invoke(value)
            // Kinds 19 through 28 cast to ReceiverCallback, and through the else branch so does
            // every kind outside 0 to 28. For example, kind 42 or kind -1 invokes target as a
            // ReceiverCallback.
            19 -> (target as ReceiverCallback).invoke(value)
            20 -> (target as ReceiverCallback).invoke(value)
            21 -> (target as ReceiverCallback).invoke(value)
            22 -> (target as ReceiverCallback).invoke(value)
            23 -> (target as ReceiverCallback).invoke(value)
            24 -> (target as ReceiverCallback).invoke(value)
            25 -> (target as ReceiverCallback).invoke(value)
            26 -> (target as ReceiverCallback).invoke(value)
            27 -> (target as ReceiverCallback).invoke(value)
            28 -> (target as ReceiverCallback).invoke(value)
            else -> (target as ReceiverCallback).invoke(value)
        }
    }

    /**
     * Returns target itself, cast by the same kind table as onChanged. A cast yields the same
     * object, so whenever the cast succeeds the result is identical to target. For example, kind
     * 13 with a CallbackDispatcher target returns that dispatcher.
     */
    override fun getFunctionDelegate(): Function<*> {
        // This table must stay in step with the one in onChanged, because equals and hashCode read
        // the delegate through it. A kind whose type differs from target's throws here as well.
        return when (kind) {
            0 -> target as EditorCallbackAdapter
            1 -> target as FilterSelectionCallback
            2 -> target as SwitchFunction
            3 -> target as SwitchFunction
            4 -> target as EditorCallbackAdapter
            5 -> target as EditorCallbackAdapter
            6 -> target as EditorCallbackAdapter
            7 -> target as SwitchFunction
            8 -> target as EditorCallbackAdapter
            9 -> target as EditorCallbackAdapter
            10 -> target as EditorStateAdapter
            11 -> target as EditorStateAdapter
            12 -> target as DispatchLambda
            13 -> target as CallbackDispatcher
            14 -> target as CallbackDispatcher
            15 -> target as CallbackDispatcher
            16 -> target as CallbackDispatcher
            17 -> target as CallbackDispatcher
            18 -> target as CallbackDispatcher
            // Kinds 19 to 28 and the else branch return target as ReceiverCallback.
            19 -> target as ReceiverCallback
            20 -> target as ReceiverCallback
            21 -> target as ReceiverCallback
            22 -> target as ReceiverCallback
            23 -> target as ReceiverCallback
            24 -> target as ReceiverCallback
            25 -> target as ReceiverCallback
            26 -> target as ReceiverCallback
            27 -> target as ReceiverCallback
            28 -> target as ReceiverCallback
            else -> target as ReceiverCallback
        }
    }

    /**
     * Two observers are equal when the other object is both an Observer and a FunctionAdapter and
     * their delegates compare equal. The other observer's kind is never read, so wrappers with
     * different kinds around the same target are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Every branch evaluates the same expression, so kind affects the result only through the
        // cast inside getFunctionDelegate.
        return when (kind) {
            // Any object that is not both an Observer and a FunctionAdapter, including null, gives
            // false before getFunctionDelegate is called on it.
            0 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            13 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            14 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            15 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            16 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            17 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            18 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            19 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            20 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            21 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            22 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            23 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            24 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            25 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            26 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            27 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            28 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes the delegate so that observers equal under equals get equal hash codes, which
     * hash-based collections and observer lookups rely on.
     */
    override fun hashCode(): Int {
        // As in equals, all branches compute the same value, which is the hash of the wrapped
        // target.
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            2 -> getFunctionDelegate().hashCode()
            3 -> getFunctionDelegate().hashCode()
            4 -> getFunctionDelegate().hashCode()
            5 -> getFunctionDelegate().hashCode()
            6 -> getFunctionDelegate().hashCode()
            7 -> getFunctionDelegate().hashCode()
            8 -> getFunctionDelegate().hashCode()
            9 -> getFunctionDelegate().hashCode()
            10 -> getFunctionDelegate().hashCode()
            11 -> getFunctionDelegate().hashCode()
            12 -> getFunctionDelegate().hashCode()
            13 -> getFunctionDelegate().hashCode()
            14 -> getFunctionDelegate().hashCode()
            15 -> getFunctionDelegate().hashCode()
            16 -> getFunctionDelegate().hashCode()
            17 -> getFunctionDelegate().hashCode()
            18 -> getFunctionDelegate().hashCode()
            19 -> getFunctionDelegate().hashCode()
            20 -> getFunctionDelegate().hashCode()
            21 -> getFunctionDelegate().hashCode()
            22 -> getFunctionDelegate().hashCode()
            23 -> getFunctionDelegate().hashCode()
            24 -> getFunctionDelegate().hashCode()
            25 -> getFunctionDelegate().hashCode()
            26 -> getFunctionDelegate().hashCode()
            27 -> getFunctionDelegate().hashCode()
            // The else branch covers every kind outside 0 to 28, so the kind value alone never
            // makes hashCode fail. Only the cast inside getFunctionDelegate can throw.
            28 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }

}
