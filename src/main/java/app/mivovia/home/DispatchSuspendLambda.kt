package app.mivovia.home

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DispatchSuspendLambda(
    private val onAnimationFinished: TooltipState,
    private val time: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * time selects how the tooltip is shown.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (time) {
            1, 0 -> {
                // Cases 0 and 1 skip show() when the tooltip is already visible.
                if (!onAnimationFinished.isVisible) {
                    onAnimationFinished.show()
                }
            }
            2 -> {
                onAnimationFinished.show()
            }
            3 -> {
                // UserInput priority lets this show take precedence over a lower-priority show
                // already running on the same state.
                onAnimationFinished.show(MutatePriority.UserInput)
            }
            else -> {
                onAnimationFinished.show()
            }
        }
    }
}
