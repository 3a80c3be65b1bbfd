/*
 * Adapts a one-argument function to a lifecycle Observer by passing each changed value to it;
 * equality and hash follow the wrapped function, so two wrappers of one function compare equal.
 */
package app.editor.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val value: Function1<Any?, *>,
    val mode: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.value.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = value

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
