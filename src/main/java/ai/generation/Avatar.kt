/*
 * Parcelable media entry with a URL, plus optional width, height and duration.
 */
package ai.generation

import kotlinx.parcelize.Parcelize

@Parcelize
data class Avatar(
    override val id: Long,
    val url: String,
    override val width: Float?,
    override val height: Float?,
    val duration: Int?,
) : MivoViaOptions()
