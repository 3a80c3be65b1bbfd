package app.network.result

/**
 * How a call to the backend ended (missing from the tree; written from its callers, which build
 * ResultWrapper with it): answered with data, answered with an error, or not answered (thrown).
 */
enum class ResultStatus { SUCCESS, ERROR, FAILURE }
