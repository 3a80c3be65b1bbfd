/*
 * Crop rectangle and integer transform for an image, stored as JSON and Parcelable, with all five
 * fields non-null ints.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ImageCropParams(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "left") val left: Int,
    @Json(name = "top") val top: Int,
    @Json(name = "transform") val transform: Int,
) : Parcelable {

    companion object {
        /**
         * Returns a copy with transform set to 0, leaving the crop box unchanged.
         */
        fun ImageCropParams.resetTransform(): ImageCropParams =
            this.copy(transform = 0)
    }
}
