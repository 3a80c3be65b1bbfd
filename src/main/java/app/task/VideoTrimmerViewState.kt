/*
 * Holds the matched area and its capped maximum trimmer duration.
 */
package app.task

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

data class VideoTrimmerViewState(
    val area: Area,
    val maximumAllowedDuration: Double,
)
