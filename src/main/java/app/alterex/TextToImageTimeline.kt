/*
 * Listens for text-to-image socket events and turns each finished image into a ready timeline
 * image item. Building the object starts collecting the avatar API's update flow in scope. Each
 * non-null event launches doGenerate, which looks the event id up among all timeline image items.
 * Only the event's first image is used: Done downloads and loads the file through
 * loadImageForItem, Errored removes the item, and any other status is ignored. loadImageForItem
 * fills in the item's bitmap, thumbnail, source and canvas-fitted size, marks its aiContext
 * completed, and sends a GeneratedItemEvent carrying its project id.
 */
package app.alterex

import ai.generation.ImageStatus
import ai.generation.TextToImageSocketEvent
import android.content.Context
import android.graphics.RectF
import android.util.SizeF
import app.abtest.AbTestFlags
import app.download.MediaFileSource
import app.dispatch5.PlaybackEngine
import app.media.MediaSource
import app.media.impl.MediaSourceImpl
import sx.MediaType2
import app.painter2.GlUtils
import app.painter2.ScaleType
import app.stock.collectIn
import app.texttoimage6.TextToImageRepository
import app.timeline.AiContext
import app.timeline.CompletedStatus
import app.timeline.ImageTimelineItem
import app.timeline.TrackType2
import ai.videoloading.LoadingProgressController
import viewmodel.FileStorage
import app.coroutines3.ReviewViewModel
import app.texttoimage7.ImageGeneratorRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class TextToImageTimeline(viewModelHolder: TextToImageRepository,
                          playbackEngine: PlaybackEngine,
                          val mediaSource: MediaSource,
                          mediaFileSource: MediaFileSource,
                          context: Context,
                          abTestFlags: AbTestFlags,
                          scope: FileStorage,
                          loadingProgressController: LoadingProgressController
) : AbstractProjectGenerator(playbackEngine, mediaFileSource, context, abTestFlags, scope, loadingProgressController) {



    /**
     * Both casts throw ClassCastException unless the holder is a ReviewViewModel whose repository
     * is an ImageGeneratorRepository.
     */
    init {
        ((viewModelHolder as ReviewViewModel).repository as ImageGeneratorRepository).avatarApi.updatesFlow()
            .filterNotNull()
            .onEach(::handleSocketEvent)
            .launchIn(scope)
    }

    val mediaType4 = TrackType2.IMAGE

    override fun createItemFactory(): TrackType2 = mediaType4

    override fun currentItems() = getStore().timeline.mediaItems

    /**
     * Unlike the video generator, this returns every image item, whether or not it is still
     * pending.
     */
    override fun itemsById(): Map<Any?, Any?> = getStore().timeline.imageItems()

    /**
     * Each event runs doGenerate in its own coroutine, so the collector keeps reading events while
     * earlier ones are still being handled.
     */
    private fun handleSocketEvent(item: TextToImageSocketEvent) =
        scope.launch { doGenerate(item) }

    override suspend fun doGenerate(item: Any) {
        val item1 = item as TextToImageSocketEvent
        // A null or empty image list gives null here, and the event falls through to the ignored
        // branch.
        val image = item.images?.firstOrNull()
        val i = item1.id
        val oldItem = itemsById()[i] as ImageTimelineItem?

        oldItem?.let {
            when (image?.status) {
                ImageStatus.Done -> loadImageForItem(oldItem, image?.filePath)
                ImageStatus.Errored -> removeItem(oldItem)
                else -> Unit
            }
        }
    }

    suspend fun loadImageForItem(item: ImageTimelineItem, path: String?): Unit? {
        // A Done event without a file path returns null before any download, failure report or
        // event.
        if (path == null) {
            return null
        }
        val media = mediaFileSource.downloadMedia(path, MediaType2.AI_IMAGE)
        // A null download leads to onGenerationFailed in the else branch, and no event is sent.
        if (media != null) {
            val store = getStore()
            val pendingData = item.aiContext?.status?.pendingData()
            // Without pending data the item is left unchanged, but sendEvent is still reached.
            if (pendingData != null) {
                // A bitmap decoding error reports a generation failure, and no event is sent.
                val bitmaps = runCatching { store.loadBitmaps(media) }.getOrNull()
                if (bitmaps == null) {
                    onGenerationFailed()
                    return Unit
                }
                if (bitmaps != null) {
                    val (bitmap, thumbnail) = bitmaps
                    val bitmapSize = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
                    val canvasWidth = store.timeline.projectSize.width
                    val canvasHeight = store.timeline.projectSize.height
                    // Fit the generated image into the project canvas.
                    val fitRect = GlUtils.scaledRect(RectF(0f, 0f, canvasWidth, canvasHeight), bitmapSize, ScaleType.Fit)
                    item.bitmap = bitmap
                    item.thumbnail = thumbnail
                    item.sourceUri = media.uri
                    // Sizes are the fitted rect's dimensions rounded to the nearest pixel, so a
                    // width of 607.4 becomes 607.
                    item.width = fitRect.width().roundToInt()
                    item.height = fitRect.height().roundToInt()
                    // The new context keeps the pending data's project id, which the event below
                    // reads back.
                    item.aiContext = AiContext(pendingData.projectId, CompletedStatus, TrackType2.IMAGE)
                }
            }
            sendEvent(GeneratedItemEvent(item.aiContext?.projectId!!))
        } else {
            onGenerationFailed()
        }
        return Unit
    }

    override suspend fun fetchItems(ingredients: List<Any?>): Any? {
        // The cast throws ClassCastException unless mediaSource is a MediaSourceImpl; only the
        // data field of the result is returned.
        return (mediaSource as MediaSourceImpl).fetchItems(ingredients).data
    }

}
