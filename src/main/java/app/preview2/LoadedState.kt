/*
 * Final preview state emitted once loading ends: the chosen preview step plus login, watermark,
 * subscription and credit data for the project.
 */
package app.preview2

import app.caldaza.VideoGenerationUi
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.watermark.Watermark

internal data class LoadedState(
    val shouldLogin: Boolean,
    val previewState: VideoGenerationUi,
    val hasPreviewWithoutWatermark: Boolean,
    val hasCustomWatermark: Boolean,
    val watermark: Watermark?,
    val watermarkBackThumb: String,
    val hasSubscription: Boolean,
    val projectData: ProjectData,
    val creditCount: Int,
    val hasVideoUnlimited: Boolean,
) : PreviewState() {
    /**
     * Prints under the label Loaded rather than the class name and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "Loaded(shouldLogin=$shouldLogin, previewState=$previewState, " +
            "hasPreviewWithoutWatermark=$hasPreviewWithoutWatermark, hasCustomWatermark=$hasCustomWatermark, " +
            "watermark=$watermark, watermarkBackThumb=$watermarkBackThumb, hasSubscription=$hasSubscription, " +
            "projectData=$projectData, creditCount=$creditCount, hasVideoUnlimited=$hasVideoUnlimited)"
}
