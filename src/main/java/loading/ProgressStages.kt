/*
 * Holds the timing segments and message buckets behind the loading bar. segments gives each phase
 * a share of the total duration and a progress range. messageAt picks the text for a progress
 * value, and animateProgress runs the quick finish to 100 once the job completes.
 */
package loading

import com.lanrovo.jalvomex.R
import kotlinx.coroutines.delay
import network.ThemeDefaults
import uitext.LiteralText
import uitext.ResourceText
import uitext.UiText

class ProgressStages(val resources: ThemeDefaults) {

    /**
     * The fractions add up to 1.0 and the ranges join end to end from 1 to 99, so the bar reaches
     * 99 when the total duration has elapsed.
     */
    val segments = listOf(
        LoadingPhaseConfig(0.12f, 1f .. 15f),
        LoadingPhaseConfig(0.20f, 15f .. 44f),
        LoadingPhaseConfig(0.28f, 44f .. 79f),
        LoadingPhaseConfig(0.40f, 79f .. 99f)
    )

    private val stages = listOf(
        0f..30f to listOf(
            ResourceText(R.string.ai_video_preparing_video),
            ResourceText(R.string.ai_video_setting_scenes),
            ResourceText(R.string.ai_video_planning_motion),
            ResourceText(R.string.ai_video_getting_started),
        ),
        30f..70f to listOf(
            ResourceText(R.string.ai_video_creating_video),
            ResourceText(R.string.ai_video_rendering_frames),
            ResourceText(R.string.ai_video_adding_movement),
            ResourceText(R.string.ai_video_putting_together),
        ),
        70f..99f to listOf(
            ResourceText(R.string.ai_video_final_frames),
            ResourceText(R.string.ai_video_almost_ready),
            ResourceText(R.string.ai_video_finishing_video),
            ResourceText(R.string.ai_video_preparing_playback),
        ),
        99f..100f to listOf(
            ResourceText(R.string.ai_video_dramatic_pause),
            ResourceText(R.string.ai_video_close_almost_see_it),
            ResourceText(R.string.ai_video_being_stubborn),
            ResourceText(R.string.ai_video_pretending_slow),
        ),
    )

    fun messageAt(value: Float): UiText {
        // A shared endpoint such as 30 goes to the earlier bucket, and values outside 0..100 use
        // the last bucket.
        val (range, messages) = stages.firstOrNull { it.first.contains(value) }
            ?: stages.last()

        if (messages.isEmpty()) return LiteralText("Processing...")

        val rangeSize = range.endInclusive - range.start
        // Each bucket is split evenly among its messages: 50 in 30..70 gives 20 / 10 = index 2,
        // while 30 in 0..30 gives 4, which is clamped to 3.
        val index = ((value - range.start) / (rangeSize / messages.size)).toInt()
            .coerceIn(0, messages.lastIndex)

        return messages[index]
    }

    suspend fun animateProgress(from: Float, holder: suspend (Float) -> Unit) {
        var start = from

        while (start < 100f) {
            // Each pass sets the value to 1.9 × value + 10, capped at 100, so starting from 29 it
            // emits 65.1 and then 100.
            val step = (100f - start) * 0.1f + start
            start += step
            if (start > 100f) start = 100f

            holder(start)
            // holder receives every value including the final 100, with 50 ms between calls.
            delay(50)
        }
    }
}
