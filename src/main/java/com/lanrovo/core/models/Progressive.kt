/*
 * Internal model of one video variant: an id, a quality label and a URL, all required.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Progressive(
    @Json(name = "id") val id: String,
    @Json(name = "quality") val quality: String,
    @Json(name = "url") val url: String
)
