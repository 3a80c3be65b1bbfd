/*
 * Holds one option's type plus nullable credits, duration and media counts.
 */
package app.refill

data class MelnoVexOptions(
    val id:Int?,
    val credits: Int?,
    val durationInMinutes: Int?,
    val imageCount: Int?,
    val type: MelnoVexOptionType,
    val videoCount: Int?
)
