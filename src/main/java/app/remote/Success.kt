/*
 * A RequestResult case carrying a message for a successful request.
 */
package app.remote

data class Success(val message: String) : RequestResult() {
}
