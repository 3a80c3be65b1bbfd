/*
 * Optional font scale and integer type, serialized by Moshi under matching keys and made
 * Parcelable through Parcelize.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Font(
    @Json(name = "scale") val scale: Double?,
    @Json(name = "type") val type: Int?
) : Parcelable
