/*
 * Holds three optional strings, theme, transition and text style, that can be parcelled between
 * Android components and converted to and from JSON through Moshi.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Styles(
    @Json(name = "theme") val theme: String?,
    @Json(name = "transition") val transition: String?,
    @Json(name = "textStyle") val textStyle: String?
) : Parcelable
