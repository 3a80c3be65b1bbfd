/*
 * Groups an error payload, an optional message and a code into one value.
 */
package app.network.result

data class ErrorBody(
    val data: Any?,
    val message: ResultErrorMessage?,
    val code: ResultErrorCode
)
