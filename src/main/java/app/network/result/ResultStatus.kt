package app.network.result

/**
 * How a call to the backend ended (missing from the tree; written from its callers, the parsers of
 * network responses): answered with success, answered with an error, or not answered (an exception).
 */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    FAILURE,
}
