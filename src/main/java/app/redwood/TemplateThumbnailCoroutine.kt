/*
 * Applies a finished scene render to the timeline. The scene's edit item is looked up by screen
 * id, and its preview path and duration are derived. Any pending-removal entry is then reset and a
 * preview bitmap is produced from the path. The stale cached thumbnail of the matching timeline
 * item is deleted, and the editor receives the new template data. Nothing happens when the cache
 * has no item for the screen id.
 */
package app.redwood

import android.graphics.Bitmap
import app.imaging.runOnDefaultDispatcher
import app.redwood.params.EditItem
import app.redwood.params.ScreenAdd
import app.redwood.params.ScreenEdit
import app.redwood.params.Template
import app.timeline.DownloadState
import app.timeline.TemplateTimelineItem
import com.lanrovo.core.models.RenderScenesResponseDto
import kotlinx.coroutines.sync.withLock
import java.io.File

internal class TemplateThumbnailCoroutine(
    private val cache: Map<Long, EditItem>,
    private val viewModel: TimelineViewModel,
    private val sceneSource: TemplateTimelineItem
) {

    suspend operator fun invoke(
        scene: DownloadState,
        dto: RenderScenesResponseDto
    ) {
        with(viewModel) {
            val editItem = cache[dto.screenId] ?: return
            // Only edited or added screens carry a preview path; a plain template yields null,
            // which skips the bitmap step and sends null previews to the editor.
            val editedTemplatePath = when (editItem) {
                is ScreenEdit -> editItem.screenPath
                is ScreenAdd -> editItem.screenPath
                is Template -> null
            }
            // Template durations are divided by 1000, e.g. 2_500_000 becomes 2500; the other kinds
            // pass through unchanged.
            val dur = when (editItem) {
                is ScreenEdit -> editItem.duration
                is ScreenAdd -> editItem.duration
                is Template -> editItem.durationUs / 1000
            }

            // Reset the pending entry when the scene already has one
            if (pendingRemovals.containsKey(dto.screenId)) {
                mutex.withLock {
                    pendingRemovals[dto.screenId] = 0.0
                }
            }

            val thumbBmp: Bitmap? = editedTemplatePath?.runOnDefaultDispatcher()

            frameGenerator.apply {
                val controller = mediaSourceCache.timelineController

                controller.items.firstOrNull { item -> item.screenId == dto.screenId }?.let { item ->
                    val cacheRoot = File(
                        contextHolder.context.cacheDir,
                        "template_thumbnails"
                    )

                    // For templateId 7 and itemId 12 this resolves to
                    // template_thumbnails/7/thumbnail_12.webp under the cache directory.
                    val thumbnailFile = File(
                        cacheRoot,
                        "${item.templateId}/" +
                                "thumbnail_${item.itemId}.webp"
                    )

                    // deleteRecursively returns true without error when the file is already
                    // absent.
                    thumbnailFile.deleteRecursively()
                }
            }

            editor.updateSceneTemplate(
                screenId = dto.screenId,
                queueId = dto.queueId,
                templateProjectId = sceneSource.templateProjectId,
                downloadState = scene,
                templatePreviewPath = editedTemplatePath,
                templatePreviewBitmap = thumbBmp,
                duration = dur
            )
        }
    }
}
