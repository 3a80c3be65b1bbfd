package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.graphics.Bitmap
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * When trims is absent it defaults to the whole clip, e.g. duration 12.5 gives [0.0, 12.5]. Trims
 * [0.0, 2.0, 5.0, 9.0] give trimmedDuration 6.0, and an odd trailing value counts as zero. thumb
 * never comes from JSON and is always null after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoCropParams(
    @Json(name = "duration") val duration: Double,
    @Json(name = "mime") val mime: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "thumbnailVideo") val thumbnailVideo: String? = null,
    @Json(name = "transform") val transform: Int = 0,
    @Json(name = "trims") val trims: List<Double> = listOf(0.0, duration),
    @Json(name = "volume") val volume: VolumeX = VolumeX(10, 100),
    @Json(name = "crops") val crops: VideoCrops? = null,
    @Transient val thumb: Bitmap? = null,
    @Json(name = "stockFootageId") val stockFootageId: Long? = null,
) : Parcelable {
    /**
     * A video read off the device (AddVideoFromUriAction): its path (the area's value) stands for its
     * thumbnail and thumbnail video, the poster read from it is the thumb.
     */
    constructor(duration: Double, mimeType: String, path: String, originalVideoPath: String, trims: List<Double>, posterPath: Bitmap?) :
        this(duration = duration, mime = mimeType, thumbnail = path, thumbnailVideo = originalVideoPath, trims = trims, thumb = posterPath)

    // Trims are start/end pairs; sums the length of each kept segment.
    val trimmedDuration: Double
        get() = trims.chunked(2).sumOf { it.last() - it.first() }
}
