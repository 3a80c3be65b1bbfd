package aiservices

/** What an AI video call gave: its value, a refusal for credits, or a failure with its message. */
sealed interface GeneratorResult<out T> {
    data class Success<T>(val value: T) : GeneratorResult<T>

    data object NoCredits : GeneratorResult<Nothing>

    data class Failure(val message: String?) : GeneratorResult<Nothing>
}
