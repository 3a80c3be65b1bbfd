package app.melnovex

/**
 * The outcome of one call of the credits screen's sources (the feature packs' backend calls and the
 * store's product calls), as MelnoVexTask reads it: success, the data, or the error with its
 * details' message (and, from the store, the raw data of the failure).
 */
data class CallResult<T>(val data: T?, val error: CallError? = null) {
    val success: Boolean get() = error == null
}

data class CallError(val details: ErrorDetails?, val data: Any? = null)

data class ErrorDetails(val message: String?)
