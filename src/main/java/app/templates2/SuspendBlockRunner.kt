/*
 * Inline helpers that invoke the given suspend block and return its result.
 */
package app.templates2

class SuspendBlockRunner {

    suspend inline fun <T> runBlock(block: suspend () -> T): T {
        return block()
    }

    suspend inline fun runBlockUnit(block: suspend () -> Unit) {
        block()
    }
}
