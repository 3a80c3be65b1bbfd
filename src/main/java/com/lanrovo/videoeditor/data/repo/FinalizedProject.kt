/*
 * Pairs a project's data with its duration as one JSON-serializable value; both fields are
 * required.
 */
package com.lanrovo.videoeditor.data.repo

import com.lanrovo.videoeditor.data.Duration
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class FinalizedProject(
    val projectData:ProjectData,
    val duration:Duration
)
