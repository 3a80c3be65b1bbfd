/*
 * Seeks a Timeline toward target. A new target resets the timeline and sets value, zero play time,
 * target and speed; the same target clears the clip and stops early if it is already shown. Then
 * the fraction is set from speed, initial animations are launched on the scope if any exist, and
 * run waits for composition before ending all animations.
 */
package app.player5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeekToPositionLambda(
    private val target: Any?,
    private val current: Any?,
    private val timeline: Timeline,
    private val playerState: PlayerState,
    private val speed: Float
) {
    /** Moves to [target] at the given fraction and waits until the change is composed. */
    suspend fun run(scope: CoroutineScope): Unit {
        if (target != current) {
            timeline.moveToInitialState()
        } else {
            timeline.clip = null
            if (timeline.currentValue.value == target) {
                return
            }
        }

        if (target != current) {
            playerState.setValue(target)
            playerState.setPlayTime(0L)
            timeline.targetValue.value = target
            playerState.setSpeed(speed)
        }

        timeline.updateFraction(speed)

        if (timeline.initialAnimations.isNotEmpty()) {
            scope.launch { timeline.animateInitialState() }
        } else {
            timeline.lastFrameTimeNanos = Long.MIN_VALUE
        }

        timeline.awaitComposition()
        timeline.endAllAnimations()
    }
}
