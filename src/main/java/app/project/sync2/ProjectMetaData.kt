package app.project.sync2

import gi0.b_2
import lk0.c_2

data class ProjectMetaData(
    val mediaLibraryAvailable: Boolean,
    val userSoundsAvailable: Boolean,
    val exportAvailable: Boolean,
    val fontsAvailable: c_2,
    val maximumUploadFileSize: Long,
    val maximumProjectDuration: Double,
    val maximumMusicDuration: Double,
    val hasCustomWatermark: Boolean,
    val hasFreePreviewWithoutWatermark: Boolean,
    val hasSubscription: Boolean,
    val textRange: b_2,
    val has720WithWatermark: Boolean,
    val maxDurationMinutes: Int?,
    val hdMax: Int,
    val creditCount: Int,
    val hasVideoUnlimited: Boolean,
) {

    /**
     * Left empty so other files can use ProjectMetaData.Companion::create as a factory, as the
     * editor view model does.
     */
    companion object
}
