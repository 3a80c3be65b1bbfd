/*
 * Holds a list of project IDs as 64-bit numbers, read from projectIds.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteSoundsResponse(
    @Json(name = "projectIds")
    val projectIds: List<Long>
)
