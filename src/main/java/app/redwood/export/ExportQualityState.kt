package app.redwood.export

import app.media3.VideoQuality

/**
 * What the export settings show (QualityOptionsCoroutine's ViewState): the project's length, whether
 * the export keeps the watermark-free original ([hasOriginalVideo]: no plan and no reward), whether
 * the project has media layers, whether its watermark was taken off with a rewarded ad, whether a
 * plan is in force, and the qualities offered.
 */
data class ExportQualityState(
    val title: String,
    val hasOriginalVideo: Boolean,
    val hasVideo: Boolean,
    val hasGenAI: Boolean,
    val isAdRewarded: Boolean,
    val hasSubscription: Boolean,
    val resolutions: List<ExportResolution>,
)

/** One quality of the export settings (QualityOptionsCoroutine's ResolutionOption): locked ones need a plan. */
data class ExportResolution(
    val quality: VideoQuality,
    val locked: Boolean,
    val selected: Boolean,
)
