/*
 * Wraps a Function0 and returns the delegate's result for any switchIndex, since both branches
 * make the same call.
 */
package app.image

class SwitchedFunction0(
    private val delegate: Function0<Any?>,
    private val switchIndex: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (switchIndex) {
            0 -> delegate.invoke()
            else -> delegate.invoke()
        }
    }
}
