/*
 * A shared action that does nothing, used as the default retry callback.
 */
package networkstate

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // NOP
    }
}
