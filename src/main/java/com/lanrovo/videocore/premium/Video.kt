/*
 * Pairs two PriceAndId values, stored for Moshi under the JSON keys "720" and "1080".
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Video(
    @Json(name = "720")
    val hd720: PriceAndId,
    @Json(name = "1080")
    val hd1080: PriceAndId
)
