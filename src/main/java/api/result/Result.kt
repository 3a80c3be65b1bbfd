/*
 * Outcome over Any? and Any? that exposes a nullable value and a nullable Throwable error.
 */
package api.result

interface Result : Outcome<Any?, Any?> {
    val value: Any?

    val error: Throwable?
}
