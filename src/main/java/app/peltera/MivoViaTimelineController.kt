/*
 * Turns finished image-to-video generations into video clips on the timeline, building on
 * AiGenerationStore. Items are found by id among image and video layers whose AI info is
 * QuaveRioParams. generate then replaces, unlinks or removes the item depending on the generation
 * status. To replace an item, it downloads the video and builds a clip with the old item's id and
 * start time. It then drops the old layer from its list, adds the clip to the video layers and the
 * project, and publishes the new state.
 */
package app.peltera

import android.content.Context
import app.timeline.AiContext
import app.timeline.AiItem
import app.timeline.ClipFactory
import app.timeline.IdentifiableItem
import app.timeline.ImageTimelineItem
import app.timeline.TransitionConfig
import app.timeline.VideoTimelineItem
import app.texttoimage2.AiParams
import app.texttoimage2.QuaveRioParams
import app.ai.HistoryItem
import app.ai.QuaveRioItemModel
import androidcompat.MediaType2
import media.download.Downloader
import app.network.AppSettings
import app.coroutine4.CloseableCoroutineScope
import app.upload.UploadSession
import loading.ProgressStages
import player.audio.RedwoodPlayer
import kotlin.time.Duration.Companion.seconds

/**
 * Handles image-to-video results. The items it manages are video layers whose AI info is
 * QuaveRioParams.
 */
class MivoViaTimelineController(
    player: RedwoodPlayer,
    downloader: Downloader,
    context: Context,
    settings: AppSettings,
    scope: CloseableCoroutineScope,
    upload: UploadSession,
    progress: ProgressStages
) :
    AiGenerationStore(
        player, downloader, context, settings, scope, upload, progress,
    ) {
    override fun getItems() = project.timeline.videoLayers

    override fun getItemsById() =
        project.timeline.run {
            // Merges image and video items that carry QuaveRioParams. When both maps hold the
            // same id, the video entry wins, since the right map of + overrides.
            getItemsMap().filter { it.value.aiContext?.transitionConfig?.aiInfo() is QuaveRioParams } +
                getVideoItemsMap().filter { it.value.aiContext?.transitionConfig?.aiInfo() is QuaveRioParams }
        }

    /**
     * Converts the requested length to microseconds, so 5 seconds becomes 5_000_000; the cast
     * throws for AiParams that are not QuaveRioParams.
     */
    override fun AiParams.getDurationLimit() =
        (this as QuaveRioParams).videoDurationSeconds.seconds.inWholeMicroseconds

    override suspend fun generate(
        item: HistoryItem
    ) {
        val model = item as QuaveRioItemModel
        // History items whose id matches no tracked layer are ignored.
        val targetItem = getItemsById()[model.id] ?: return
        when (model.status) {
            ItemStatus.Finished -> {
                // A finished model with no video URL is ignored, and a missing duration is passed
                // to the downloader as 0.
                createMivoVia(
                    targetItem,
                    model.videoUrl ?: return,
                    model.videoDurationSeconds ?: 0,
                    model.id
                )
            }

            ItemStatus.Failed -> {
                unlinkItem(targetItem)
            }

            else -> {
                val info = targetItem.aiContext?.transitionConfig?.aiInfo() ?: return
                removeProjectItem(info)
            }
        }
    }

    private suspend fun createMivoVia(
        item: AiItem,
        url: String,
        videoDurationSeconds: Int,
        itemId: Long
    ) {
        val mediaFileInfo =
            downloader.download(url, MediaType2.AI_VIDEO, videoDurationSeconds)
        // When the download fails, an error is reported and the timeline is left unchanged.
        if (mediaFileInfo == null) {
            emitErrorMessage()
            return
        }
        if (item !is IdentifiableItem) return
        val timeline = project.timeline
        // milliseconds to microseconds
        val duration = mediaFileInfo.durationMillis * 1000L
        // The clip keeps the old id and start time, and both its duration and its maximum duration
        // equal the downloaded length: 4000 ms gives 4_000_000 µs.
        val newItem = ClipFactory.createTrackItemWithDefaults(
            id = item.id,
            uri = mediaFileInfo.uri,
            startTimeUs = item.startTime,
            minStartTimeUs = 0,
            durationUs = duration,
            maxDurationUs = duration,
            srcStartTimeUs = 0,
            zIndex = 0,
            AiContext(
                projectId = itemId,
                transitionConfig = TransitionConfig.Default
            )
        )
        // The old item leaves whichever list holds it, image items from textLayers and video items
        // from videoLayers, before the clip is added, so the id is not listed twice.
        when (item) {
            is ImageTimelineItem -> {
                timeline.textLayers.remove(item)
            }

            is VideoTimelineItem -> {
                timeline.videoLayers.remove(item)
            }
        }
        timeline.videoLayers.add(newItem)
        project.addItem(newItem)
        // State is published under the replaced item's projectId, read from its AI context.
        publish(ItemsState(item.aiContext?.projectId!!))
    }
}
