/*
 * Parcelable image entry with a URL and a width and height that cannot be null.
 */
package ai.generation

import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    override val id: Long,
    val url: String,
    override val width: Float,
    override val height: Float,
) : MivoViaOptions()
