/*
 * Holds the list of video entries found under the JSON key info, made Parcelable by @Parcelize.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StockVideoDataResponse(
    @Json(name = "info") val info: List<StockVideoData>
) : Parcelable
