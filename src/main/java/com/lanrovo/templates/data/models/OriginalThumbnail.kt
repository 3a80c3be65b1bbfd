/*
 * Describes a template's original-size thumbnail as optional image paths in 1x and 2x scale, each
 * as JPEG and WebP, read from JSON by Moshi and passed between Android components as a Parcelable.
 */
package com.lanrovo.templates.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every path defaults to null, so a JSON object that leaves out a key still parses and that path
 * stays null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OriginalThumbnail(
    @Json(name = "filePath_1x_jpeg") val filePath1xJpeg: String? = null,
    @Json(name = "filePath_2x_jpeg") val filePath2xJpeg: String? = null,
    @Json(name = "filePath_1x_webp") val filePath1xWebp: String? = null,
    @Json(name = "filePath_2x_webp") val filePath2xWebp: String? = null
) : Parcelable
