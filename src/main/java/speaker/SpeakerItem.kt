/*
 * Immutable speaker list entry whose playback state is updated only by copying.
 */
package speaker

import playerpool.ContentItem
import tts.models.Gender

data class SpeakerItem(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val soundUrl: String,
    val hasToneSupport: Boolean,
    val isPremium: Boolean,
    val gender: Gender,
    val playbackState: ContentItem,
    val langName: String,
    val countryName: String?,
) {
    /**
     * Returns a copy with only playbackState replaced and leaves this item unchanged.
     */
    fun withPlaybackState(playbackState: ContentItem) : SpeakerItem {
        return copy(playbackState = playbackState)
    }
}
