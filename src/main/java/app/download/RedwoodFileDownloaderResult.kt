/*
 * Carries download progress, an optional result and an optional failure cause.
 */
package app.download

data class RedwoodFileDownloaderResult(
    val progress: Int,
    val data: Any? = null,
    val exception: Throwable? = null,
)
