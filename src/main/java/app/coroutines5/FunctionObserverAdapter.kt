/*
 * Wraps a one-argument function as a LiveData Observer and passes each onChanged value to it.
 * Equality and hash code use the wrapped function, so two wrappers of the same function are equal.
 */
package app.coroutines5

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val function: Function1<in Any?, Unit>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p1: Any?) {
        function(p1)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(p1: Any?): Boolean {
        return p1 is Observer<*> && p1 is FunctionAdapter &&
                getFunctionDelegate() == p1.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
