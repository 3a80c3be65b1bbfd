/*
 * Snapshot of a generation: overall percent, per-screen rendering data and audio files.
 * redwoodProjectId defaults to -1.
 */
package redwood

import app.model.AspectRatio

data class GeneratingData(
    val percent: Double,
    val mivoViaHash: String,
    val aspectRatio: AspectRatio,
    val templateId: Int,
    val templateProjectId: Long,
    val screenRenderingDataList: List<ScreenRenderingData>,
    val redwoodProjectId: Long = -1,
    val multilineAudioList: List<MultilineAudioData>
)
