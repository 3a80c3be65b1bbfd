/*
 * Turns a batch of audio download results into progress updates. Every call emits the rounded mean
 * progress or the first exception. When no result lacks data, it emits all the audio items, in
 * array order, at progress 100.
 */
package app.media.convert

import app.timeline.AudioTimelineItem
import kotlinx.coroutines.flow.FlowCollector
import media.download.DownloadResult
import kotlin.math.roundToInt

// Returns true while some results have no data yet.
suspend fun FlowCollector<ConvertingMediasResult<AudioTimelineItem>>.mergeMediaResults(list: Array<DownloadResult<AudioTimelineItem?>>): Boolean {
    val exception = list.mapNotNull { downloadResult -> downloadResult.exception }.firstOrNull()
    // The array must not be empty, because its average would be NaN, which roundToInt rejects.
    val calculateProgress =
        list.map { downloadResult -> downloadResult.progress }.average().roundToInt()
    val isNotCompleted = list.any { downloadResult -> downloadResult.data == null }
    if (exception != null) {
        emit(ConvertingMediasResult(progress = calculateProgress, exception = exception))
        // An exception ends the call with false, even if some results still lack data.
        return false
    } else {
        emit(ConvertingMediasResult(progress = calculateProgress, exception = null))
    }

    if (!isNotCompleted) {
        emit(
            ConvertingMediasResult(
                progress = 100,
                exception = null,
                items = list.mapNotNull { downloadResult -> downloadResult.data }
            )
        )
    }
    return isNotCompleted
}
