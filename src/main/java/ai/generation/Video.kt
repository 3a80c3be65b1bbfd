/*
 * Parcelable video entry with a URL and an optional size and duration.
 */
package ai.generation

import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    override val id: Long,
    val url: String,
    override val width: Float?,
    override val height: Float?,
    val duration: Int?,
) : MivoViaOptions()
