/*
 * Immutable trimmer screen state pairing an Area with a maximum allowed duration.
 */
package app.video.trimmer

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

data class VideoTrimmerViewState(
    val area: Area,
    val maximumAllowedDuration: Double
)
