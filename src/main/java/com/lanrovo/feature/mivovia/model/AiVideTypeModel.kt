/*
 * Fixed catalogue of video styles, each pairing a display title resource with a key, a preview
 * video URL, a thumbnail URL and a flag saying whether an aspect ratio applies. Every URL is
 * passed through ServiceUrls.staticUrl before it is stored.
 */
package com.lanrovo.feature.mivovia.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R
import com.google.android.gms.internal.measurement.ServiceUrls

/**
 * Keep stops the code shrinker from removing or renaming these constants.
 */
@Keep
enum class AiVideTypeModel(
    @StringRes
    val title: Int,
    val key: String,
    val videoUrl: String,
    val hasAspectRatio:Boolean = true,
    val thumbnailUrl:String
) {
    CARTOONISH(
        title = R.string.video_type_cartoonish_title,
        key = "cartoonish",
        videoUrl = ServiceUrls.staticUrl("https://videostatic.media-host.example/video-editor/Cartoon_compressed.mp4"),
        thumbnailUrl = ServiceUrls.staticUrl("https://cdn.assets-host.example/video-maker/static-assets/cartoon-mode-thumb.jpg"),

        ),
    /**
     * This shares the key "realistic" with STOCK_VIDEO, so the key alone does not tell the two
     * apart.
     */
    AI_IMAGES(
        title = R.string.ai_video_style_ai_generated_images,
        key = "realistic",
        videoUrl = ServiceUrls.staticUrl("https://videostatic.media-host.example/video-editor/ai_img_pack_thumb_video.mp4"),
        thumbnailUrl = ServiceUrls.staticUrl("https://cdn.assets-host.example/video-maker/static-assets/with_ai_image_pack_mode_thumb.jpg"),
    ),
    /**
     * This is the only style that turns off the aspect ratio, overriding the default of true.
     */
    STOCK_VIDEO(
        title = R.string.video_type_stock_video_title,
        key = "realistic",
        hasAspectRatio = false,
        videoUrl = ServiceUrls.staticUrl("https://videostatic.media-host.example/video-editor/Realistic_compressed.mp4"),
        thumbnailUrl = ServiceUrls.staticUrl("https://cdn.assets-host.example/video-maker/static-assets/realistic-mode-thumb.jpg"),
    );
}
