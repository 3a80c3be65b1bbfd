/*
 * Reduces a tap on the available credits into an effect without changing state: subscribers get
 * AudioType, others get a paywall tagged with low AI credits.
 */
package editor.actions

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import editor.state.ItemCollection

internal data object OnClickAvailableCredits : GenAiPriceCoefficientsSerializer() {

    override fun reduce(
        state: ItemCollection,
    ): Pair<ItemCollection, UiEffect?> {
        // The state is returned unchanged in both cases.
        val baseAction: UiEffect = if (state.hasSubscription) {
            AudioType
        } else {
            OpenPaywall(
                analyticsData = AnalyticsData(
                    source = SourceInfo.REDWOOD,
                    tool = ToolInfo.IMAGE_ANIMATION,
                    reason = ReasonInfo.LOW_AI_CREDITS
                )
            )
        }

        return Pair(state, baseAction)
    }
}
