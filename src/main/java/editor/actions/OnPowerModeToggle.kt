/*
 * Turns power mode on or off. Turning it on needs fast track support and a subscription. Turning
 * it off shrinks the selection to one item, because power mode is what allows a multi-item
 * selection.
 */
package editor.actions

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import editor.state.ItemCollection
import kotlinx.collections.immutable.persistentSetOf

internal data class OnPowerModeToggle(
    val enabled: Boolean,
) : GenAiPriceCoefficientsSerializer() {

    override fun reduce(
        state: ItemCollection,
    ): Pair<ItemCollection, UiEffect?> {
        val process = state.currentItemId
        val canAnimate = state.isFastTrackSupported

        // Without fast-track support an enable request is dropped with no effect and no state
        // change.
        if (enabled && !canAnimate) {
            return Pair(state, null)
        }

        // Without a subscription the state stays as is and a paywall opens with the fast-track
        // reason.
        if (enabled && !state.hasSubscription) {
            return Pair(
                state,
                OpenPaywall(
                    analyticsData = AnalyticsData(
                        source = SourceInfo.REDWOOD,
                        tool = ToolInfo.IMAGE_ANIMATION,
                        reason = ReasonInfo.FAST_TRACK
                    )
                ),
            )
        }

        val currentSelection = state.selectedIds

        // Disabling with an empty selection picks the current item. With more than one it keeps
        // the current item if selected, else the set's last element: {4, 7} with current 2 gives
        // {7}. One element, or enabling, keeps the selection.
        val newSelection = when {
            !enabled && currentSelection.isEmpty() ->
                persistentSetOf(process)

            !enabled && currentSelection.size > 1 ->
                persistentSetOf(
                    if (process !in currentSelection)
                        currentSelection.last()
                    else
                        process
                )

            else -> currentSelection
        }

        val newState = state.copy(
            selectedIds = newSelection,
            isPowerModeEnabled = enabled,
        )

        return Pair(newState, null)
    }
}
