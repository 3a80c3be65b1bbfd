/*
 * Holds one export option: project, watermark and icon flags, plan and quality.
 */
package app.export

import app.billing.PlanState
import app.media3.VideoQuality

data class ExportModel(
    val projectId: Long,
    val hasWatermark: Boolean,
    val hasIcon: Boolean,
    val payment: PlanState,
    val quality: VideoQuality,
)
