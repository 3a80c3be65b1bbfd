package app.anchor

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import app.scroll.ScrollableHost
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Settles a drag by moving the animated value towards the target offset.
 *
 * Each pass:
 *  - Computes offsetDelta = target offset - current animated value.
 *  - If the state asks for immediate application, or |offsetDelta| < threshold, applies the
 *    whole delta at once and lets [ScrollableHost.tryFlingStep] decide whether to run again.
 *  - Otherwise applies a step of `sign(offsetDelta) * threshold`, then animates the rest with a
 *    linear tween whose duration is distance / speed, capped at 100 ms.
 */
internal suspend fun dragSettle(
    offsetRef: Ref.FloatRef,                   // target offset
    stateRef: Ref.ObjectRef<WheelScrollDelta>, // current drag state
    animatedValueRef: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>, // animated value
    threshold: Float,                          // size of one step
    speed: Float,                              // distance per millisecond of animation
    dragger: ScrollableHost,
    scheduler: CoroutineLauncher,
    dragScope: DragScope,
) {
    // Cleared at the start of each pass; another pass runs only if something sets it again.
    val runningRef = Ref.BooleanRef()
    runningRef.element = true
    while (runningRef.element) {
        runningRef.element = false

        val offsetDelta = offsetRef.element - animatedValueRef.element.value

        if (stateRef.element.shouldApplyImmediately || abs(offsetDelta) < threshold) {
            // Immediate application of the whole delta
            dragger.convertDelta(dragScope, offsetDelta)
            // The result tells whether another pass is needed
            runningRef.element = dragger.tryFlingStep(stateRef, offsetRef, scheduler, animatedValueRef, 50L)
        } else {
            // Quantized stepping path
            val quantum = sign(offsetDelta) * threshold
            dragger.convertDelta(dragScope, quantum)
            // Advancing the state by the applied step keeps the tween from converting that step
            // twice.
            animatedValueRef.element = animatedValueRef.element.copy(value = animatedValueRef.element.value + quantum)

            // Distance over speed gives milliseconds: 300 left at speed 2 gives 150, capped to
            // 100.
            val steps = abs(offsetRef.element - animatedValueRef.element.value) / speed
            var stepCount = steps.roundToInt()
            if (stepCount > 100) stepCount = 100

            val animation = animatedValueRef.element
            val target = offsetRef.element
            val onFrame: AnimationScope<Float, AnimationVector1D>.() -> Unit = {
                if (stateRef.element.shouldApplyImmediately) {
                    // Set before cancelling so the loop reruns on the immediate path and skips the
                    // fling step below.
                    runningRef.element = true
                    cancelAnimation()
                }
            }
            // Converting only each frame's change makes the total converted equal the distance
            // animated.
            var previousValue = animation.value
            animation.animateTo(
                target,
                tween(durationMillis = stepCount, easing = LinearEasing),
                sequentialAnimation = true,
            ) {
                dragger.convertDelta(dragScope, value - previousValue)
                previousValue = value
                onFrame()
            }

            if (!runningRef.element) {
                // Passes what remains of 50 ms after the tween, e.g. 20 for a 30 ms tween.
                runningRef.element = dragger.tryFlingStep(stateRef, offsetRef, scheduler, animatedValueRef, 50L - stepCount)
            }
        }
    }
}
