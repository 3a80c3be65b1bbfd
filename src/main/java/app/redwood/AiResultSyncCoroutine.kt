/*
 * Pushes AI generation results into the timeline's media stores: invoke takes the image path for
 * action 0 and the video path for any other value. Each path raises the owner's busy flag and
 * syncs the finished items in one batch. It then starts a generation for each pending item in list
 * order, waiting for each job before the next. The stores come from self, while the busy flag
 * comes from owner.
 */
package app.redwood

import app.mivovia.PendingVideoState
import upload.ReadyState
import app.peltera.ReadyVideoItem
import app.logging.Logger
import app.timeline.AiItem
import upload.PendingState

class AiResultSyncCoroutine(
    private val owner: TimelineViewModel,
    private val items: List<Any>,
    private val self: TimelineViewModel,
    private val action: Int
) {
    suspend operator fun invoke() {
        if (action == 0) syncTextResults() else syncVideoResults()
    }

    suspend fun syncTextResults() {
        val mediaStore = self.imageStore
        val isBusyFlow = owner.isBusyFlow
        isBusyFlow.value = true
        try {
            Logger.debug("onAIFragmentResult: textToImageResult: $items")
            mediaStore.launchImageSync(
                items.filterIsInstance<AiItem>().map {
                    Pair(
                        it.id,
                        it.url
                    )
                }
            ).join()
            items.filterIsInstance<PendingState>().forEach { pending ->
                val itemId = pending.id?.let { text -> runCatching { text.toInt() }.getOrNull() }
                mediaStore.generate(
                    itemId,
                    pending.pendingData
                ).join()
            }
        } finally {
            // Runs even when a join throws or the coroutine is cancelled, so the busy flag is not
            // left set.
            isBusyFlow.value = false
        }
    }

    suspend fun syncVideoResults() {
        val mediaStore = self.videoStore
        val isBusyFlow = owner.isBusyFlow
        isBusyFlow.value = true
        try {
            Logger.debug("onMivoViaFragmentResult: $items")
            mediaStore.launchVideoSync(
                items.filterIsInstance<ReadyState>().map {
                    ReadyVideoItem(
                        it.videoId,
                        it.videoUrl,
                        it.coverUrl
                    )
                }
            ).join()
            items.filterIsInstance<PendingVideoState>().forEach { pending ->
                val itemId = pending.id?.let { text -> runCatching { text.toInt() }.getOrNull() }
                mediaStore.generate(
                    itemId,
                    pending.pendingData
                ).join()
            }
        } finally {
            isBusyFlow.value = false
        }
    }
}
