/*
 * Wraps a nullable integer error code in its own type.
 */
package app.network.result

data class ResultErrorCode(
    val value: Int?
)
