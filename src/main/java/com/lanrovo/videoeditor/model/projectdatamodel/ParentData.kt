/*
 * Wraps one project's data together with its numeric project id as a single Moshi-generated JSON
 * object.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParentData(
    @Json(name = "data") val data: ProjectData,
    @Json(name = "projectId") var projectId: Int?
)
