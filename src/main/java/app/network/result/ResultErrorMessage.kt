/*
 * Wraps a nullable error message string in its own type.
 */
package app.network.result

data class ResultErrorMessage(
    val value: String?,
)
