/*
 * Listens for video generation updates on a socket and applies each update to the matching pending
 * timeline item. Building the object starts collecting the socket's update flow in scope. Each
 * non-null update launches doGenerate, which looks the item id up in itemsById, a map limited to
 * image and video items still waiting on an AssetRef. A finished update saves the video URL into
 * the item, a failed one removes the item, and any other status queues its pending request again.
 */
package app.alterex

import ai.generation.QuaveRioItemModel
import ai.generation.QuaveRioStatus
import ai.videoloading.LoadingProgressController
import android.content.Context
import app.abtest.AbTestFlags
import app.assets.AssetRef
import app.assets.PendingData
import app.dispatch5.PlaybackEngine
import app.download.MediaFileSource
import app.network.transport.HttpTransport
import app.network.transport.impl.HttpTransportImpl
import app.socket.VideoSocketRepository
import app.timeline.ImageTimelineItem
import app.timeline.TimelineItem
import app.timeline.TrackType2
import app.timeline.VideoTimelineItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.NavigationEntry
import navigation.impl.NavigationEntryImpl
import viewmodel.FileStorage
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class QuaveRioTimeline(transport: HttpTransport,
                           playbackEngine: PlaybackEngine,
                           val videoService: NavigationEntry,
                           mediaFileSource: MediaFileSource,
                           scope: FileStorage,
                           context: Context,
                           abTestFlags: AbTestFlags,
                           loadingProgressController: LoadingProgressController) :
    AbstractProjectGenerator(playbackEngine, mediaFileSource, context, abTestFlags, scope, loadingProgressController) {


    /**
     * Both casts throw ClassCastException unless the transport is an HttpTransportImpl backed by a
     * VideoSocketRepository; collection starts during construction and runs within scope.
     */
    init {
        ((transport as HttpTransportImpl).socketRepository as VideoSocketRepository).socketApi.updatesFlow()
            .filterNotNull()
            .onEach(::handleSocketEvent)
            .launchIn(scope)
    }

    val mediaType3 = TrackType2.VIDEO

    override fun createItemFactory(): TrackType2 = mediaType3

    override fun currentItems(): ArrayList<Any> {
        val t1 = getStore().timeline
        return ArrayList(t1.mediaItems + t1.overlayItems)
    }

    /**
     * Merges image and video entries whose aiContext is non-null and whose pending data is an
     * AssetRef; on a shared key the video entry wins, because Map plus keeps the right-hand value.
     */
    override fun itemsById(): Map<Any?, Any?> {
        val t2 = getStore().timeline
        val imgs = t2.imageItems()
        val imgsOfInterest = imgs.filterValues {
            val aiContext = (it as ImageTimelineItem).aiContext
            aiContext != null && aiContext.status.pendingData() is AssetRef
        }
        val videos = t2.videoItems()
        val videosOfInterest = videos.filterValues {
            val aiContext = (it as VideoTimelineItem).aiContext
            aiContext != null && aiContext.status.pendingData() is AssetRef
        }
        return imgsOfInterest + videosOfInterest
    }

    override suspend fun fetchItems(ingredients: List<Any?>): Any? {
         // The cast throws ClassCastException unless videoService is a NavigationEntryImpl; only
         // the data field of the parsed result is returned.
         return (videoService as NavigationEntryImpl).parseItems(ingredients).data
    }

    /**
     * Each event gets its own coroutine, so the flow collector does not wait for doGenerate to
     * finish.
     */
    private fun handleSocketEvent(item: QuaveRioItemModel) =
        scope.launch { doGenerate(item) }

    override suspend fun doGenerate(item: Any) {
        item as QuaveRioItemModel
        val i = item.itemId
        // An id that is not among the pending items gives null, and the event is then dropped.
        val oldItem = itemsById()[i] as TimelineItem?

        oldItem?.let {
            when (item.status) {
                QuaveRioStatus.Done -> {
                    val url = item.videoUrl
                    url?.let {
                        // let runs even when the duration is null, so a missing duration is saved
                        // as 0; a Done update with no URL changes nothing.
                        item.videoDurationSeconds.let { duration ->
                            saveItem(oldItem, url, duration?.toInt() ?: 0, item.itemId, isVideo = true)
                        }
                    }
                }
                QuaveRioStatus.Errored -> {
                    removeItem(oldItem)
                }
                else -> {
                    // For any other status, the item's pending data is queued again if it is
                    // present.
                    oldItem.aiContext?.status?.pendingData()?.let {
                        enqueueRequest(it)
                    }
                }
            }
        }
    }

    override fun PendingData.getTimeoutMillis(): Long {
        // The cast throws ClassCastException for any PendingData that is not an AssetRef.
        val duration = (this as AssetRef).durationSeconds.toDuration(DurationUnit.SECONDS)
        return duration.toLong(DurationUnit.MICROSECONDS)
    }

}
