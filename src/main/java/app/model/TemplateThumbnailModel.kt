/*
 * Holds one thumbnail's paths in JPEG and WebP at 1x and 2x, which Moshi reads from the JSON keys
 * named in the annotations.
 */
package app.model

import com.squareup.moshi.Json

data class TemplateThumbnailModel(
    @Json(name = "1x_jpeg")
    val filePath1xJpeg: String?,
    @Json(name = "2x_jpeg")
    val filePath2xJpeg: String?,
    @Json(name = "1x_webp")
    val filePath1xWebp: String?,
    @Json(name = "2x_webp")
    val filePath2xWebp: String?
)
