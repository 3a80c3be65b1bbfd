/*
 * Bundles optional data, error text and an error status; hasError needs data present and no
 * errorMessage.
 */
package app.result2

data class ResultModel(
    val data: Any? = null,
    val errorMessage: String? = null,
    val errorStatus: Enum<*>? = null,

) {
    val hasError = data != null && errorMessage == null
}
