/*
 * Wraps an optional REND value read from the "REND" key, null by default.
 */
package com.lanrovo.lanrovo.edit.model.memodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanrovo.core.models.REND

@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "REND")
    val rend: REND? = null
)
