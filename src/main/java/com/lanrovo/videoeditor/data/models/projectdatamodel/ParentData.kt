package com.lanrovo.videoeditor.data.models.projectdatamodel

import androidx.annotation.Keep
import app.serial.i_2
import app.serial.n_2

/**
 * projectId may be null and can be reassigned; data is required.
 */
@n_2(generateAdapter = true)
@Keep
data class ParentData(
    @i_2(name = "data")
    val `data`: ProjectData,
    @i_2(name = "projectId")
    var projectId: Int?
)
