/*
 * Wraps a function as a LiveData Observer that passes each new value to it; equality and hash code
 * come from that function, so two wrappers of one function match as the same observer.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val target: (Any?) -> Any?, private val kind: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        target(value)
    }
    override fun getFunctionDelegate(): Function<*> = target
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
