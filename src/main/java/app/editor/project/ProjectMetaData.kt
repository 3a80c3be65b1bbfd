package app.editor.project

import app.fonts.FontsAvailability
import app.text.TextRange
import com.lanrovo.core.models.User
import com.lanrovo.videoeditor.data.UserProjectMetaData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

/**
 * Data class representing metadata about an editing project.
 *
 * This class holds various settings and capabilities related to the project,
 * such as media library availability, watermark status, and subscription info.
 *
 * @property maximumUploadFileSize Maximum upload file size in bytes
 */
data class ProjectMetaData(
    val mediaLibraryAvailable: Boolean,
    val userSoundsAvailable: Boolean,
    val exportAvailable: Boolean,
    val fontsAvailable: FontsAvailability,
    val maximumUploadFileSize: Long,
    val maximumProjectDuration: Double,
    val maximumMusicDuration: Double,
    val hasCustomWatermark: Boolean,
    val hasFreePreviewWithoutWatermark: Boolean,
    val hasSubscription: Boolean,
    val textRange: TextRange,
    val has720WithWatermark: Boolean,
    val maxDurationMinutes: Int?,
    val hdMax: Int,
    val creditCount: Int,
    val hasVideoUnlimited: Boolean
) {
    companion object {
        /**
         * Parameter order matches the combine in ProjectEditorViewModel: project data, user, user
         * metadata, list items. All fields come from toProjectMetaData, and it runs again whenever
         * any of the four sources emits.
         */
        fun create(
            projectData: ProjectData,
            user: User,
            userProjectMetaData: UserProjectMetaData,
            items: List<Any>
        ): ProjectMetaData = userProjectMetaData.toProjectMetaData(projectData, user, items)
    }
}
