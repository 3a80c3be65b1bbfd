/*
 * Holds an id, a title and a flag, each mapped to a JSON key of the same name.
 */
package com.lanrovo.core.viewbinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletionReasons(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "hasTextField") val hasTextField: Boolean
)
