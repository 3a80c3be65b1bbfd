/*
 * Holds an overlay's source as two required strings, a type and a url.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OverlaySourceDto (
    @Json(name = "type")val type:String,
    @Json(name = "url")val url:String
)
