/*
 * Moshi wrapper that pairs a ProjectData payload with an optional projectId. @Keep stops code
 * shrinking from removing it.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParentData(
    @Json(name = "data")
    val data: ProjectData,

    @Json(name = "projectId")
    var projectId: Int?
)
