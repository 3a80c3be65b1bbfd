/*
 * Describes a filter by type, name, float intensity and path; every key must be present and
 * non-null in JSON.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDto(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "intensity") val intensity: Float,
    @Json(name = "path") val path: String,
)
