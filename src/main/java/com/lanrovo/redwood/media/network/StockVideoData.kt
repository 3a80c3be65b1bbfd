/*
 * Holds one stock video entry: each @Json name maps a JSON key to its property, isSelected has no
 * name and defaults to false, and @Parcelize generates the Parcelable code.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StockVideoData(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "type") val type: String,
    @Json(name = "is_new") val isNew: Boolean,
    @Json(name = "preview_urls") val previewUrls: PreviewUrls,
    @Json(name = "duration") val duration: Double,
    @Json(name = "durationMs") val durationMs: Double,
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "preview_url_small") val previewUrlSmall: String,
    val isSelected:Boolean = false
) : Parcelable
