package com.lanrovo.lanrovo.edit.model.memodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * REND defaults to null, so payloads without it still parse.
 */
@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "REND")
    val rend: REND? = null
)
