/*
 * Folds an array of per-item download results into conversion progress for timeline items. Each
 * call emits the averaged progress, or the first exception found. Once every result holds data, it
 * sorts the items by start time, lays them back to back from zero and emits them at progress 100.
 */
package app.media.convert

import app.timeline.AiItem
import kotlinx.coroutines.flow.FlowCollector
import media.download.DownloadResult
import kotlin.math.roundToInt

// Returns true while some results have no data yet.
suspend fun FlowCollector<ConvertingMediasResult<AiItem>>.arrangeTrackTimes(
    list: Array<DownloadResult<AiItem?>>,
): Boolean {
    val exception = list.mapNotNull { downloadResult -> downloadResult.exception }.firstOrNull()
    // Progress values 40 and 75 average 57.5, which roundToInt makes 58.
    val calculateProgress =
        list.map { downloadResult -> downloadResult.progress }.average().roundToInt()
    val isNotCompleted = list.any { downloadResult -> downloadResult.data == null }
    if (exception != null) {
        emit(ConvertingMediasResult(progress = calculateProgress, exception = exception))
        return false
    } else {
        emit(ConvertingMediasResult(progress = calculateProgress, exception = null))
    }

    if (!isNotCompleted) {
        val items = list.mapNotNull { downloadResult ->
            downloadResult.data
        }.sortedBy { it.startTime }
        // Place the items end to end from zero, keeping each one's duration.
        var offset = 0L
        items.forEach { item ->
            val duration = item.endTime - item.startTime
            // Items spanning 5–8 and 2–4 become 0–2 and 2–5, and the items themselves are changed
            // in place.
            item.startTime = offset
            item.endTime = offset + duration
            offset = item.endTime
        }
        emit(
            ConvertingMediasResult(
                progress = 100,
                exception = null,
                items = items
            )
        )
    }
    return isNotCompleted
}
