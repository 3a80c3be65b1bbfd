/*
 * Drives a float value down to zero one frame at a time, running caller-supplied steps before and
 * after each frame and tracking whether a run is in progress.
 */
package app.anchor

import animation.AnimationSource
import animation.Converters
import animation.MotionType
import checks.Preconditions
import app.dispatch.SwitchLambda
import frames.FrameClocks
import lambdas.CaseLambda
import motion.MotionKeys
import app.timeline.MultiLambda
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimationController(source: AnimationSource) {

    val valueHolder = source.vectorize(Converters.FLOAT)
    var value = 0f
    var isAnimating = false
    var currentValue = ZERO
    var startTime = Long.MIN_VALUE

    suspend fun animateToZero(
        beforeFrame: MultiLambda,
        afterFrame: SwitchLambda,
    ) {
        // isAnimating is cleared on every exit path below, so this check only trips when two runs
        // overlap.
        if (isAnimating) Preconditions.reportIllegalState("animateToZero called while previous animation is running")

        val playTime = coroutineContext[MotionKeys.DURATION_SCALE]?.scaleFactor() ?: 1f

        isAnimating = true
        try {
            // With playTime 0 the loop runs one frame and then stops. A value such as 0.005 skips
            // the loop and takes only the final frame below, while exactly 0 skips both.
            while ((abs(value) >= 0.01f)) {
                FrameClocks.frameClock(coroutineContext).withFrame(FrameStep(this, playTime, beforeFrame))
                afterFrame()
                if (playTime == 0f) break
            }
            // finish with a final frame when some value is left
            if (abs(value) != 0f) {
                FrameClocks.frameClock(coroutineContext).withFrame(CaseLambda(this, 15, beforeFrame))
                afterFrame()
            }


            startTime = Long.MIN_VALUE
            currentValue = ZERO
            isAnimating = false
        } catch (t: Throwable) {
            startTime = Long.MIN_VALUE
            currentValue = ZERO
            isAnimating = false
            throw t
        }
    }
    companion object {
        val ZERO = MotionType(0f)
    }
}
