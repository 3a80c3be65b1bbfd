/*
 * Holds one video clip's project settings (duration, media type, thumbnails, trim points, volume,
 * crops and stock footage id), which Moshi maps by the JSON names given and which can be put in a
 * Parcel.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import android.graphics.Bitmap
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VideoCropParams(
    @Json(name = "duration")
    var duration: Double,

    @Json(name = "mime")
    val mime: String,

    @Json(name = "thumbnail")
    var thumbnail: String,

    @Json(name = "thumbnailVideo")
    val thumbnailVideo: String? = null,

    @Json(name = "transform")
    val transform: Int = 0,

    @Json(name = "trims")
    val trims: List<Double> = listOf(0.0, duration),

    @Json(name = "volume")
    val volume: VolumeX = VolumeX(10, 100),

    @Json(name = "crops")
    val crops: VideoCrops? = null,

    @Transient
    val thumb: Bitmap? = null,

    @Json(name = "stockFootageId")
    val stockFootageId: Long? = null

) : Parcelable {
    /**
     * Reads trims as start/end pairs, so [0, 2, 5, 9] gives (2−0)+(9−5)=6, and a lone trailing
     * value adds 0.
     */
    fun totalTrimmedLength(): Double {
        return trims.chunked(2).sumOf { it.last() - it.first() }
    }
}
