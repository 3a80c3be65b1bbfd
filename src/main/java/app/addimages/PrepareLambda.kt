/*
 * Shows a Material3 tooltip when invoked as a suspend function on a coroutine scope; caseIndex
 * picks how. Cases 0, 2 and any index outside 0–4 call show only when the tooltip is not already
 * visible. Cases 1 and 3 always call show at Default priority. Case 4 always calls show at
 * UserInput priority.
 */
package app.addimages

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class PrepareLambda(
    private val tooltipState: TooltipState,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                if (!this.tooltipState.isVisible) {
                    this.tooltipState.show(MutatePriority.Default)
                }
            }
            1 -> {
                this.tooltipState.show(MutatePriority.Default)
            }
            2 -> {
                if (!this.tooltipState.isVisible) {
                    this.tooltipState.show(MutatePriority.Default)
                }
            }
            3 -> {
                this.tooltipState.show(MutatePriority.Default)
            }
            4 -> {
                // UserInput ranks above Default, so this show can interrupt a Default-priority
                // show or dismiss that is already running on the same state.
                this.tooltipState.show(MutatePriority.UserInput)
            }
            else -> {
                if (!this.tooltipState.isVisible) {
                    this.tooltipState.show(MutatePriority.Default)
                }
            }
        }
    }
}
