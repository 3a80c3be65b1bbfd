/*
 * ColorFilters holds six Double filter settings for an area. None of them is nullable or has a
 * default, so all six must be present in the JSON. It is Parcelable so that it can travel inside
 * an Area.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ColorFilters(

    @Json(name = "brightness") val brightness: Double,
    @Json(name = "contrast") val contrast: Double,
    @Json(name = "saturate") val saturate: Double,
    @Json(name = "grayscale") val grayscale: Double,
    @Json(name = "huerotate") val huerotate: Double,
    @Json(name = "sepia") val sepia: Double
) : Parcelable
