/*
 * Pairs a project's data with an optional numeric id, mapped by Moshi under the keys data and
 * projectId.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParentData(
    @Json(name = "data")
    val `data`: ProjectData,
    @Json(name = "projectId")
    var projectId: Int?
)
