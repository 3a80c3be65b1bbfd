/*
 * A progress snapshot of a conversion: percent, an optional failure and, once finished, the items.
 */
package app.media.convert

data class ConvertingMediasResult<T>(
    val progress: Int = 0,
    val exception: Throwable? = null,
    val items: List<T>? = null,
)
