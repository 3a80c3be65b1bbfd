/*
 * Serves two callers, chosen by kind. Kind 0 adds card content to a list scope, wrapping a
 * CardContentLambda built from the ratio and width. Any other kind advances an animation state
 * from a frame time, using progress as a scale for the elapsed time.
 */
package app.adapters

import app.model.AspectRatio

class ProgressLambda(
    val state: Any?,
    val progress: Float,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val ratio = state as AspectRatio
                val scope = input as k0.h_2
                val content = CardContentLambda(ratio, progress)
                k0.h_2.s(scope, 3, c2.f_2(-221057607, content, true))
            }

            else -> {
                val animationState = state as y.q1_2
                val frameTime = input as Long
                val finished = animationState.g()
                val startTime = animationState.g
                if (!finished) {
                    // Long.MIN_VALUE marks an unset start, so the first frame becomes the start
                    // time and also sets the flag value to true.
                    if (startTime.n() == Long.MIN_VALUE) {
                        startTime.p(frameTime)
                        (animationState.a.g as u1.d1_2<Any?>).value = true
                    }
                    // Example: a start of 1000 and a frame of 1500 give 500; with scale 2, the
                    // value passed to z is 250.0.
                    var playTime = frameTime - startTime.n()
                    val scale = progress
                    // elapsed time is divided by the scale factor unless it is zero
                    if (scale != 0.0f) {
                        playTime = ci0.a_2.z(playTime.toDouble() / scale)
                    }
                    animationState.n(playTime)
                    animationState.h(playTime, scale == 0.0f)
                }
            }
        }
    }
}
