/*
 * Declares the successful ApiResult case, which carries a message string.
 */
package app.result

data class Success(val message: String) : ApiResult()
