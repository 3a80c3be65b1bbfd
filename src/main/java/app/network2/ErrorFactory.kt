/*
 * Builds RetryableErrors with a null first argument; also holds a SerializeNullsFactory instance.
 */
package app.network2

object ErrorFactory {
    internal val serializeNullsFactory = SerializeNullsFactory()
    fun createError(message: String = "", cause: Exception? = null): RetryableError {
        return RetryableError(null, message, cause)
    }
}
