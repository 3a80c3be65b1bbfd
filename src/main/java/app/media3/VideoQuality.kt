package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The qualities a video is rendered or exported in, by the height of their frame. FastPreview is
 * the quick low-resolution render shown while editing; HD720Watermark is 720p with the watermark,
 * the quality of users without a plan. Parcelable: a paywall opened for a render carries it
 * (ForRenderArgs).
 */
@Parcelize
enum class VideoQuality(val height: Int) : Parcelable {
    FastPreview(480),
    HD720(720),
    HD720Watermark(720),
    HD1080(1080),
    HD2160(2160);

    companion object {
        /** A quality's frame height (the export options compare plans' heights with it). */
        fun toHeight(quality: VideoQuality): Int = quality.height
    }
}
