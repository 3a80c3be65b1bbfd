/*
 * Holds an optional projectId, which is null when absent from the JSON.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleProjectData(
    @Json(name = "projectId")
    val projectId: Long?,
)
