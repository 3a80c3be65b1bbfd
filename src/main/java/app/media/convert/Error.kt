/*
 * A conversion state that wraps a throwable.
 */
package app.media.convert

data class Error<T>(
    val error: Throwable,
) : ConvertState<T>()
