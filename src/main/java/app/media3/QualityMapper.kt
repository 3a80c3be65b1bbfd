package app.media3

import app.flow3.SubscriptionRepository
import kotlinx.coroutines.flow.first

/**
 * Mappings between [VideoQuality] and its string label and video height.
 */
object QualityMapper {

    /** String label, e.g. "free", "hd720". */
    fun toLabel(quality: VideoQuality): String = when (quality) {
        // Two qualities share "free", so a label cannot be mapped back to one quality.
        VideoQuality.HD720Watermark,
        VideoQuality.FastPreview -> "free"

        VideoQuality.HD720 -> "hd720"

        VideoQuality.HD1080 -> "hd1080"

        VideoQuality.HD2160 -> "hd2160"
    }

    /** Maps a height to a quality; 0 gives HD720Watermark, unknown or null heights give FastPreview. */
    fun fromHeight(height: Int?): VideoQuality = when (height) {
        // This is not the inverse of toHeight. HD720Watermark gives 360 there, and fromHeight(360)
        // returns FastPreview. FastPreview gives 0, which maps back to HD720Watermark.
        0 -> VideoQuality.HD720Watermark
        720 -> VideoQuality.HD720
        1080 -> VideoQuality.HD1080
        2160 -> VideoQuality.HD2160
        else -> VideoQuality.FastPreview
    }

    /** Returns the video height in pixels. */
    fun toHeight(quality: VideoQuality): Int =
        when (quality) {
            VideoQuality.HD720Watermark -> 360
            VideoQuality.FastPreview -> 0
            VideoQuality.HD720 -> 720
            VideoQuality.HD1080 -> 1080
            VideoQuality.HD2160 -> 2160
        }

    /**
     * Reads the first values of the expiry and renewal flows of [repository]:
     * - both set      → HD720
     * - otherwise     → HD720Watermark
     */
    suspend fun resolveQuality(repository: SubscriptionRepository): VideoQuality {
        // Each first() suspends until its flow emits, so renewal is awaited only after expiry.
        val expire = repository.expiryFlow.first()
        val renewal = repository.renewalFlow.first()
        return if (expire && renewal) VideoQuality.HD720
        else VideoQuality.HD720Watermark
    }
}
