/*
 * Dispatches on caseIndex to one of several suspend task bodies, casting firstArg, secondArg and
 * primary to the types each case expects. Cases 0 to 3 act on a timeline, a dialog request, a
 * stock media repository and a measurement registrar. Cases 4 and 7 download one video or image
 * and return it paired with its item or key. Case 5 and the else branch fan these downloads out
 * with async on the given scope, await them all, and add the non-null files to the handler's
 * items, or call notifyFailure when every download returned null. Case 6 applies a status model to
 * a matching timeline item.
 */
package app.player5

import app.ai.QuaveRioItemModel
import app.peltera.ReadyVideoItem
import app.peltera.ShowError
import app.peltera.TimelineAiImageHandler
import mivovia.TimelineMivoViaHandler
import android.net.Uri
import android.view.InputEvent
import com.lanrovo.jalvomex.R
import files.DownloadedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock
import app.compat.ime.MeasurementRegistrar
import media.MediaType
import request.DialogRequest
import dialog.host.DialogRunner
import app.media.album.StockMediaRepository
import text.UiText
import app.texttoimage2.QuaveRioParams
import timeline.AiSource
import timeline.AiSourceKind
import app.timeline.ImageTimelineItem
import timeline.TimelineItem
import app.timeline.VideoTimelineItem
import kotlin.coroutines.resume

class SuspendTaskLambda(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val primary: Any?
) {
    /** Runs the task body selected by [caseIndex]. */
    suspend fun run(scope: CoroutineScope): Any? {
        // A wrong argument type fails with a ClassCastException at its cast, and any index above 7
        // takes the else branch.
        when (caseIndex) {
            // Publishes the current target to a pending composition waiter.
            0 -> {
                val state = primary as Timeline
                SeekObservers.stateObserver.value.observeReads(
                    state, SeekObservers.onDurationChanged, state.recalculateDuration
                )
                // Under the mutex the target is recorded and any suspended waiter is resumed;
                // clearing the continuation afterwards stops a later call from resuming it again,
                // which would throw.
                state.compositionMutex.withLock {
                    state.composedTarget = state.targetValue.value
                    state.compositionContinuation?.resume(state.targetValue.value)
                    state.compositionContinuation = null
                }
                return Unit
            }
            // Runs the request between its before and after hooks.
            1 -> {
                val request = secondArg as DialogRequest
                // Because beforeRun sits inside the try, afterRun still runs when beforeRun or
                // runDialog throws or the coroutine is cancelled.
                try {
                    request.beforeRun?.invoke()
                    (primary as DialogRunner).runDialog(request)
                } finally {
                    request.afterRun?.invoke()
                }
                return Unit
            }
            // Loads the next page unless the end was reached; the counter is incremented before
            // load, so from currentPage 2 the call loads page 3 and leaves currentPage at 3.
            2 -> {
                val repository = firstArg as StockMediaRepository
                if (!repository.endReached) {
                    val page = ++repository.currentPage
                    repository.load(secondArg as String, page, primary as String)
                }
                return Unit
            }
            // Registers the Uri with the registrar's manager, passing the input event along.
            3 -> {
                val manager = (firstArg as MeasurementRegistrar).manager
                manager.registerSource(secondArg as Uri, primary as InputEvent)
                return Unit
            }
            // Downloads one ready video and pairs it with its item.
            4 -> {
                val item = secondArg as ReadyVideoItem
                val handler = primary as TimelineMivoViaHandler
                // The download result may be null, and the callers treat a null second element as
                // a failed download.
                val file = handler.downloader.download(
                    item.videoUrl, MediaType.AI_VIDEO, item.videoDurationSeconds
                )
                return Pair(item, file)
            }
            // Downloads all ready videos in parallel and adds the successful ones.
            5 -> {
                val items = secondArg as ArrayList<*>
                val handler = primary as TimelineMivoViaHandler
                // An empty list returns at once, so notifyFailure is not called for it.
                if (items.isEmpty()) {
                    return Unit
                }
                // Each item gets its own async child running case 4; awaitAll keeps the input
                // order and rethrows the first failure.
                val results = items.map { element ->
                    val item = element as ReadyVideoItem
                    scope.async { SuspendTaskLambda(4, null, item, handler).run(this) }
                }.awaitAll()
                // One successful download is enough: with three items where two files arrive,
                // those two are added and the null one is skipped; only when all three are null is
                // notifyFailure called.
                if (results.any { (it as Pair<*, *>).second != null }) {
                    for (result in results) {
                        result as Pair<*, *>
                        val item = result.first as ReadyVideoItem
                        val file = result.second as DownloadedFile?
                        if (file != null) {
                            handler.items().addItem(file, AiSource(item.projectId, AiSourceKind.GENERATED))
                        }
                    }
                    // applyChanges and refresh run once after all additions, not per item.
                    handler.items().applyChanges()
                    handler.items().refresh()
                } else {
                    handler.notifyFailure()
                }
                return Unit
            }
            // Applies a status update to the matching image-to-video item.
            6 -> {
                val handler = secondArg as TimelineMivoViaHandler
                val model = primary as QuaveRioItemModel
                val id = model.id
                val itemsTimeline = handler.items().timeline
                // Image items are checked before video items. Only items whose AI source carries
                // QuaveRioParams match; with no match the update is ignored.
                var target: TimelineItem? = (itemsTimeline.getItemsById()[id] as ImageTimelineItem?)
                    ?.takeIf { it.aiSource?.kind?.params() is QuaveRioParams }
                if (target == null) {
                    target = (itemsTimeline.getVideoById()[id] as VideoTimelineItem?)
                        ?.takeIf { it.aiSource?.kind?.params() is QuaveRioParams }
                }
                if (target != null) {
                    // Status 1 carries the video URL, status 2 reports a failure.
                    when (model.status.ordinal) {
                        1 -> {
                            val videoUrl = model.videoUrl
                            // A ready status without a URL counts as a failure: the item is
                            // removed and the failure reported.
                            if (videoUrl == null) {
                                handler.removeItem(target)
                                handler.notifyFailure()
                            } else {
                                // A missing duration is passed as 0.
                                val duration = model.videoDurationSeconds ?: 0
                                handler.createMivoVia(target, videoUrl, duration, model.id)
                            }
                        }
                        2 -> {
                            handler.removeItem(target)
                            val reason = model.failureReason
                            val fallback: UiText = UiText.Resource(R.string.general_somethingWrong)
                            // The model's own failure text is shown when present, otherwise the
                            // generic resource string.
                            val message = if (reason != null) UiText.Literal(reason) else fallback
                            handler.state.setValue(ShowError(message))
                        }
                    }
                }
                return Unit
            }
            // Downloads one generated image and pairs it with its id.
            7 -> {
                // The request pairs a key with the image URL; the key is returned untouched so the
                // caller can map the file back to it.
                val request = secondArg as Pair<*, *>
                val key = request.first
                val handler = primary as TimelineAiImageHandler
                val file = handler.downloader.download(request.second as String, MediaType.AI_IMAGE)
                return Pair(key, file)
            }
            // Downloads all generated images in parallel and adds the successful ones.
            else -> {
                val requests = secondArg as ArrayList<*>
                val handler = primary as TimelineAiImageHandler
                if (requests.isEmpty()) {
                    return Unit
                }
                // Same fan-out as case 5, but over case 7 image downloads.
                val results = requests.map { element ->
                    val request = element as Pair<*, *>
                    scope.async { SuspendTaskLambda(7, null, request, handler).run(this) }
                }.awaitAll()
                if (results.any { (it as Pair<*, *>).second != null }) {
                    for (result in results) {
                        result as Pair<*, *>
                        // The key is accepted as any Number and widened to Long for the AiSource
                        // id.
                        val id = (result.first as Number).toLong()
                        val file = result.second as DownloadedFile?
                        if (file != null) {
                            handler.items().addItem(file, AiSource(id, AiSourceKind.GENERATED))
                        }
                    }
                    handler.items().applyChanges()
                    handler.items().refresh()
                } else {
                    handler.notifyFailure()
                }
                return Unit
            }
        }
    }
}
