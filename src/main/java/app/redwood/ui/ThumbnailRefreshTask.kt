/*
 * Applies a newly rendered scene to the editor. It looks up the scene's payload in thumbnailCache
 * and, if one is found, resolves a screen path and a duration from it. It then resets that scene's
 * playback progress under playbackMutex and deletes the matching template's cached thumbnail file.
 * Finally it passes everything to timelineManager.updateSceneTemplate. Scenes absent from the map
 * are ignored entirely.
 */
package app.redwood.ui

import android.graphics.Bitmap
import app.template.ScreenAdd
import app.template.ScreenEdit
import app.template.ScreenPayload
import app.template.Template
import app.timeline.LoadState
import app.timeline.TemplateTimelineItem
import com.bumptech.glide.f_2
import com.lanrovo.core.models.RenderScenesResponseDto
import java.io.File

class ThumbnailRefreshTask(
    private val thumbnailCache: Map<Long, ScreenPayload>,
    private val state: EditorViewModel,
    private val template: TemplateTimelineItem,
) : suspend (LoadState, RenderScenesResponseDto) -> Unit {

    override suspend operator fun invoke(
        previewState: LoadState,
        loadedDataSuccess: RenderScenesResponseDto
    ) {
        val sceneId = loadedDataSuccess.id
        // Early-return if no template on this scene
        val templateInfo = thumbnailCache[sceneId] ?: return

        val screenPathInternal: String?
        val templateDurationUs: Long
        // ScreenEdit and ScreenAdd give a path and a duration that are used as is. A Template has
        // no path, and its durationUs is divided by 1000, so 2_500_000 becomes 2500.
        when (templateInfo) {
            is ScreenEdit -> {
                screenPathInternal = templateInfo.screenPath
                templateDurationUs = templateInfo.duration
            }
            is ScreenAdd -> {
                screenPathInternal = templateInfo.screenPath
                templateDurationUs = templateInfo.duration
            }
            is Template -> {
                screenPathInternal = null
                templateDurationUs = templateInfo.durationUs / 1000
            }
        }

        // Reset the stored progress for this scene
        if (state.playbackProgress.containsKey(loadedDataSuccess.id)) {
            // Only scenes that already have an entry are set back to 0.0, so no new key is added,
            // and the finally block releases the mutex even if put throws.
            state.playbackMutex.lock()
            try {
                state.playbackProgress.put(loadedDataSuccess.id, 0.0)
            } finally {
                state.playbackMutex.unlock(null)
            }
        }
        // No path means no bitmap, so Template payloads always pass null.
        val sceneThumbnail: Bitmap? =
            if (screenPathInternal == null) null
            else f_2.m(screenPathInternal)

        // Delete the cached thumbnail of this scene's template
        val controller = state.playbackController
        // Only the first item with this scene id is handled. deleteRecursively returns false
        // without throwing when the file is absent.
        val cachedItem = controller.timeline.current.items
            .firstOrNull { (it as TemplateTimelineItem).sceneId == loadedDataSuccess.id } as TemplateTimelineItem?
        if (cachedItem != null) {
            val thumbnailDir = File("${controller.environment.context.cacheDir.path}/template_thumbnails/${cachedItem.templateId}/")
            File(thumbnailDir, "thumbnail_${cachedItem.thumbnailId}.webp").deleteRecursively()
        }

        val project = state.timelineManager

        // sceneTimelineId comes from the constructor's template, not from the timeline item found
        // above.
        project.updateSceneTemplate(
            sceneId = loadedDataSuccess.id,
            orderNumber = loadedDataSuccess.order,
            sceneTimelineId = template.timelineId,
            loadState = previewState,
            screenPath = screenPathInternal,
            screenBitmap = sceneThumbnail,
            duration = templateDurationUs,
        )
    }
}
