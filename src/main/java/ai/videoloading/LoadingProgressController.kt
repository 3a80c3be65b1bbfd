/*
 * Turns a running background job into a stream of loading percentages, each paired with a status
 * message. progressFlow splits the expected duration into four weighted stages and polls every 200
 * ms, mapping elapsed time onto each stage's percentage band. Past 99% it creeps towards 99.99
 * until the job ends. On success animateProgress eases the bar to 100; failure or cancellation
 * ends the stream without a 100% state.
 */
package ai.videoloading

import com.lanrovo.jalvomex.R
import app.theme.DefaultTokens
import kotlin.math.roundToLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import uitext.PlainText
import uitext.ResourceText
import uitext.UiText

class LoadingProgressController(
    private val dispatchers: DefaultTokens,
) {

    /**
     * The weights sum to 1, so the stages together span durationMs. The bands run end to end from
     * 1 to 99, leaving the last percent to the slow creep and the finish.
     */
    private val stages = listOf(
        LoadingStage(weight = 0.12f, range = 1f..15f),
        LoadingStage(weight = 0.20f, range = 15f..44f),
        LoadingStage(weight = 0.28f, range = 44f..79f),
        LoadingStage(weight = 0.40f, range = 79f..99f),
    )

    /**
     * A table in the shape progressFlow expects for messages; within each band, its texts are
     * shown in order as progress crosses it.
     */
    val stepMessages = listOf(
        Pair(
            0f..30f,
            listOf(
                ResourceText(R.string.ai_video_preparing_video),
                ResourceText(R.string.ai_video_setting_scenes),
                ResourceText(R.string.ai_video_planning_motion),
                ResourceText(R.string.ai_video_getting_started)
            )
        ),
        Pair(
            30f..70f,
            listOf(
                ResourceText(R.string.ai_video_creating_video),
                ResourceText(R.string.ai_video_rendering_frames),
                ResourceText(R.string.ai_video_adding_movement),
                ResourceText(R.string.ai_video_putting_together)
            )
        ),
        Pair(
            70f..99f,
            listOf(
                ResourceText(R.string.ai_video_final_frames),
                ResourceText(R.string.ai_video_almost_ready),
                ResourceText(R.string.ai_video_finishing_video),
                ResourceText(R.string.ai_video_preparing_playback)
            )
        ),
        Pair(
            99f..100f,
            listOf(
                ResourceText(R.string.ai_video_dramatic_pause),
                ResourceText(R.string.ai_video_close_almost_see_it),
                ResourceText(R.string.ai_video_being_stubborn),
                ResourceText(R.string.ai_video_pretending_slow)
            )
        )
    )

    fun progressFlow(
        job: Deferred<*>,
        durationMs: Long,
        messages: List<Pair<ClosedFloatingPointRange<Float>, List<UiText>>>
    ): Flow<LoadingProgressState> {
        return flow {
            val durations = mutableListOf<ProgressSegment>()
            var currentStart = 0L
            // With durationMs 10000 the stages last 1200, 2000, 2800 and 4000 ms and start at 0,
            // 1200, 3200 and 6000.
            stages.forEach { stage ->
                val stageDuration = (durationMs * stage.weight).roundToLong()
                durations += ProgressSegment(
                    durationMs = stageDuration,
                    startMs = currentStart,
                    range = stage.range
                )
                currentStart += stageDuration
            }
            val resolvedSegments = durations.toList()
            val startTime = System.currentTimeMillis()
            val slowThreshold = 99f
            var progress = 0f
            val pollMs = 200L
            // Percent added per poll in the slow phase: with durationMs 10000 it is 0.02, so going
            // from 99 to 99.99 takes about 10 seconds.
            val rate = 2f * 100 / durationMs

            while (!job.isCancelled && progress < 100f) {
                val elapsed = System.currentTimeMillis() - startTime
                if (job.isCompleted) {
                    // A failed job ends the flow without a final state
                    if (job.getCompletionExceptionOrNull() != null) {
                        return@flow
                    }
                    // The animation starts from the last shown value so the bar never moves
                    // backwards; each frame is both stored and emitted.
                    animateProgress(progress) { animated ->
                        progress = animated
                        emit(
                            LoadingProgressState(
                                progress = animated,
                                message = currentMessage(animated, messages)
                            )
                        )
                    }
                    return@flow
                }
                // This is checked before elapsed time, so once 99 is reached the bar keeps
                // creeping even while time remains.
                if (progress >= slowThreshold && !job.isCancelled && !job.isCompleted) {
                    // Creep slowly towards the end while the job is still running
                    progress = (progress + rate).let { if (it > 99.99f) 99.99f else it }
                } else if (elapsed < durationMs) {
                    // Falls back to the last segment if the rounded durations leave elapsed
                    // outside every segment.
                    val segment = resolvedSegments.firstOrNull {
                        elapsed >= it.startMs && elapsed < (it.startMs + it.durationMs)
                    } ?: resolvedSegments.lastOrNull() ?: return@flow
                    val elapsedInSegment = (elapsed - segment.startMs).toFloat()
                    // A zero-length segment shows its band start. Otherwise, elapsed 4600 of 10000
                    // lands in the third segment at ratio 0.5, giving 44 + 35 × 0.5 = 61.5.
                    progress = if (segment.durationMs <= 0L) {
                        segment.range.start
                    } else {
                        val ratio =
                            (elapsedInSegment / segment.durationMs.toFloat()).coerceIn(0f, 1f)
                        segment.range.start +
                                (segment.range.endInclusive - segment.range.start) * ratio
                    }
                } else {
                    // Time is up. A running job jumps to 99 and enters the slow phase on the next
                    // poll; a finished or cancelled job leaves the loop.
                    if (!job.isCancelled &&
                        !job.isCompleted
                    ) {
                        progress = slowThreshold
                    } else break
                }
                val safeProgress = progress.coerceIn(0f, 100f)
                emit(
                    LoadingProgressState(
                        progress = safeProgress,
                        message = currentMessage(
                            progress = safeProgress,
                            messages = messages
                        )
                    )
                )
                delay(pollMs)
            }

            // Reached after the loop ends or breaks; waits for the job and shows 100 only if it
            // succeeded.
            job.join()
            if (job.getCompletionExceptionOrNull() != null) {
                return@flow
            }
            emit(
                LoadingProgressState(
                    progress = 100f,
                    message = currentMessage(100f, messages)
                )
            )
        }.flowOn(dispatchers.primaryToken())
    }

    private fun currentMessage(
        progress: Float,
        messages: List<Pair<ClosedFloatingPointRange<Float>, List<UiText>>>
    ): UiText? {
        // Ranges share endpoints, so the first match wins: 30 falls in 0..30, not 30..70. A value
        // that matches no range uses the last entry.
        val rangeIndex = messages.indexOfFirst { progress in it.first }
        val current = if (rangeIndex >= 0) messages[rangeIndex] else messages.last()
        val (range, rangeMessages) = current
        if (rangeMessages.isEmpty()) {
            return PlainText("Processing...")
        }
        // Each message gets an equal slice of its band. For 61.5 in 30..70 the slices are 10 wide,
        // giving index 3; for 30 in 0..30 the raw index is 4, clamped to 3.
        val rangeWidth = (range.endInclusive - range.start) / rangeMessages.size
        val index = ((progress - range.start) / rangeWidth)
            .toInt()
            .coerceIn(0, rangeMessages.lastIndex)
        return rangeMessages[index]
    }

    /**
     * Raises startProgress to exactly 100, calling onUpdate every 50 ms; it returns at once if the
     * start is already 100 or more.
     */
    private suspend fun animateProgress(
        startProgress: Float,
        onUpdate: suspend (Float) -> Unit,
    ) {
        var current = startProgress
        while (current < 100f) {
            val remaining = 100f - current
            // The step includes current itself, so each frame more than doubles the value:
            // starting from 10, the frames are 29, 65.1 and 100.
            val step = 0.1f * remaining + current
            current = (current + step)
                .let { if (it > 100f) 100f else it }
            onUpdate(current)
            delay(50)
        }
    }
}
