/*
 * Animates a single Float offset each time it is invoked as a suspending lambda; the scope
 * argument is unused.
 */
package app.ui6

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.FastOutSlowInEasing

// Variant 0 settles the offset back to 0; any other variant shakes it in an endless loop.
internal class ShakeAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> animatable.animateTo(0f)
            else -> {
                // The loop never returns on its own and ends only when the calling coroutine is
                // cancelled. Each cycle moves to -50 over 600 ms after a 2 ms delay, springs back
                // to 0, then waits 450 ms.
                while (true) {
                    animatable.animateTo(-50f, tween(600, 2, FastOutSlowInEasing))
                    animatable.animateTo(0f, spring())
                    delay(450L)
                }
            }
        }
    }
}
