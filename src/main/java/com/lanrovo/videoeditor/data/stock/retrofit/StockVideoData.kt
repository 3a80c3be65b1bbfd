/*
 * Holds one stock video entry parsed from JSON, with each property bound to its JSON key by @Json.
 * It is also Parcelable, so the same object can be passed between Android components.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is non-null and has no default, so the adapter rejects JSON that lacks any of
 * these keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StockVideoData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "is_new")
    val isNew: Boolean,
    @Json(name = "preview_urls")
    val previewUrls: PreviewUrls,
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "durationMs")
    val durationMs: Long,
    @Json(name = "preview_url")
    val previewUrl: String,
    @Json(name = "preview_url_small")
    val previewUrlSmall: String,
) : Parcelable
