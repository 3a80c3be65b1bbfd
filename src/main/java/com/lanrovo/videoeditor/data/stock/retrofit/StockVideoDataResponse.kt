/*
 * Wraps the list of stock videos found under the JSON key "info". It is Parcelable, so the whole
 * list can be passed between Android components.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StockVideoDataResponse(
  @Json(name = "info")
  val info: List<StockVideoData>
) : Parcelable
