/*
 * Bundles what the current user may use in the editor: feature flags, upload, duration and text
 * limits, and watermark, subscription, quality and credit values.
 */
package app.project.sync2

import states.BaseState

data class ProjectMetaData(
    val mediaLibraryAvailable: Boolean,
    val userSoundsAvailable: Boolean,
    val exportAvailable: Boolean,
    val fontsAvailable: BaseState,
    val maximumUploadFileSize: Long,
    val maximumProjectDuration: Double,
    val maximumMusicDuration: Double,
    val hasCustomWatermark: Boolean,
    val hasFreePreviewWithoutWatermark: Boolean,
    val hasSubscription: Boolean,
    val textRange: ClosedFloatingPointRange<Float>,
    val has720WithWatermark: Boolean,
    val maxDurationMinutes: Int?,
    val hdMax: Int,
    val creditCount: Int,
    val hasVideoUnlimited: Boolean,
) {

    /**
     * The view model's combine uses ProjectMetaData.Companion::create, so that factory is an
     * extension on this companion.
     */
    companion object
}
