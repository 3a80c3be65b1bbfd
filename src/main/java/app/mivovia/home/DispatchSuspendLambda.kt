/*
 * A suspending block that shows a Material3 tooltip through the TooltipState it holds. The mode
 * fixed at construction decides whether visibility is checked first, or whether show gets an
 * explicit mutate priority.
 */
package app.mivovia.home

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DispatchSuspendLambda(
    private val tooltipState: TooltipState,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * mode selects how the tooltip is shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            1, 0 -> {
                // Modes 0 and 1 skip show when the tooltip is already visible, while every other
                // mode calls show unconditionally.
                if (!tooltipState.isVisible) {
                    tooltipState.show()
                }
            }
            2 -> {
                tooltipState.show()
            }
            3 -> {
                // Only mode 3 passes UserInput priority; the other branches rely on show's default
                // priority.
                tooltipState.show(MutatePriority.UserInput)
            }
            else -> {
                tooltipState.show()
            }
        }
    }
}
