/*
 * A LoginState variant carrying an Int title and a URL string.
 */
package app.login

data class OpenUrl(
    val title: Int,
    val url: String
): LoginState()
