/*
 * Applies finished AI image generations to image items on the project timeline. generate takes a
 * history entry, finds the ImageTimelineItem with the same id, and either passes a completed image
 * to insertAiImage or unlinks the item on failure. insertAiImage downloads the file and loads a
 * bitmap and thumbnail. It sizes the item to fit the timeline canvas, replaces its AI context, and
 * then reports GenerationFinished. Errors along the way call emitErrorMessage and stop before the
 * finish event.
 */
package app.peltera

import android.content.Context
import android.graphics.RectF
import android.os.Parcelable
import android.util.SizeF

import app.ai.HistoryImage
import app.ai.HistoryItem
import app.ai.HistoryItem2
import app.ai.ImageStatus
import app.coroutine4.CloseableCoroutineScope
import app.gl.render.GlUtil
import app.gl.render.ScaleMode
import app.media3.MediaItem
import app.network.AppSettings
import app.timeline.AiContext
import app.timeline.ImageTimelineItem
import app.timeline.TransitionTypeFade
import app.upload.UploadSession
import androidcompat.MediaType2
import loading.ProgressStages
import media.download.Downloader
import player.audio.RedwoodPlayer

import kotlin.math.roundToInt

class TimelineAiImageHandler(
    player: RedwoodPlayer,
    downloader: Downloader,
    context: Context,
    settings: AppSettings,
    tracker: CloseableCoroutineScope,
    uploadSession: UploadSession,
    progressTracker: ProgressStages,
) : AiGenerationStore(
    player,
    downloader,
    context,
    settings,
    tracker,
    uploadSession,
    progressTracker
) {

    /**
     * Both properties are read from project.timeline on every access rather than being cached in
     * this handler.
     */
    override val items: ArrayList<TimelineEventHandler<Parcelable>>
        get() = project.timeline.items

    override val itemsById: Map<Long, TimelineEventHandler<Parcelable>>
        get() = project.timeline.itemsById()

    /**
     * The cast to HistoryItem2 throws ClassCastException for any other HistoryItem type; only the
     * COMPLETED path returns insertAiImage's result, which may be null.
     */
    override suspend fun generate(history: HistoryItem): Unit? {
        val historyItem = history as HistoryItem2

        // A null images list skips the call and leaves latestImage null, which the when below
        // treats as "nothing to do".
        val latestImage = historyItem.images?.let { mh0.m_2.f0(it) } as HistoryImage?
        val item = itemsById[historyItem.id] as ImageTimelineItem? ?: return Unit
        // Any status other than COMPLETED or FAILED, including a null image, leaves the item
        // untouched.
        when(latestImage?.status) {
            ImageStatus.COMPLETED -> {
                return insertAiImage(item = item, filePath = latestImage.filePath)
            }
            ImageStatus.FAILED -> {
                unlinkItem(item)
            }
            else -> {}
        }
        return Unit
    }

    suspend fun insertAiImage(
        item: ImageTimelineItem,
        filePath: String?
    ): Unit? {
        // Null means no file path was given; every handled case, including errors, returns Unit.
        if (filePath == null) return null

        // A null result from the download is reported through emitErrorMessage, and no finish
        // event is sent.
        val file = downloader.go(filePath, MediaType2.AI_IMAGE) as MediaItem?

        if (file == null) {
            emitErrorMessage()
            return Unit
        }

        val p = project

        // The bitmaps are only replaced while the item still belongs to an AI project
        val projectInfo = item.aiContext?.status?.projectInfo()
        if (projectInfo != null) {
            // A bitmap load failure reports an error, and no finish event is sent.
            val bitmapAndThumbnail = runCatching { p.loadBitmaps(file) }.getOrNull()
            if (bitmapAndThumbnail == null) {
                emitErrorMessage()
                return Unit
            }
            if(bitmapAndThumbnail != null) {
                val (bitmap, thumbnail) = bitmapAndThumbnail
                val size = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
                val viewWidth = p.timeline.canvasSize.width()
                val viewHeight = p.timeline.canvasSize.height()
                val viewSize = RectF(0f, 0f, viewWidth, viewHeight)
                // The fitted size comes from the bitmap's size placed into a canvas-sized
                // rectangle from the origin; roundToInt rounds halves up, so a fitted width of
                // 539.5 becomes 540.
                val scaledSize = GlUtil.fitRect(viewSize, size, ScaleMode.Fit)

                item.bitmap = bitmap
                item.thumbnail = thumbnail
                item.uri = file.uri
                item.width = scaledSize.width().roundToInt()
                item.height = scaledSize.height().roundToInt()

                // This replaces the previous context, keeping only the project id and setting a
                // fade transition.
                item.aiContext = AiContext(
                    projectInfo.projectId,
                    TransitionTypeFade
                )
            }
        }

        // When the bitmap update was skipped because projectInfo was null, the item's existing
        // aiContext must still be non-null, or the !! throws NullPointerException.
        val id = item.aiContext?.projectId!!

        // The finish event is keyed by the AI project id, not by the timeline item id.
        onGenerationFinished(GenerationFinished(id))
        return Unit
    }
}
