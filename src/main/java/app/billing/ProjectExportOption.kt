/*
 * Pairs a video quality with a plan state for one export choice.
 */
package app.billing

import app.media3.VideoQuality

data class ProjectExportOption(
    val quality: VideoQuality,
    val payment: PlanState,
)
