/*
 * Wraps an optional REND value from the "REND" JSON key, defaulting to null.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(@Json(name = "REND") val rend: REND? = null)
