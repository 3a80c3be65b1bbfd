/*
 * Carries call data, error, throwable and status; success is true only for SUCCESS.
 */
package app.network.result

data class ResultWrapper(
    val data: Any?,
    val error: ErrorBody? = null,
    val throwable: Throwable? = null,
    val status: ResultStatus
) {
    val success = status == ResultStatus.SUCCESS
}
