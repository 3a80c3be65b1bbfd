/*
 * Decides what follows a paywall request, where kind 0 is the refill path and any other kind is
 * the fast track path. Unsubscribed users get an OpenPaywall effect tagged with the mode's
 * analytics source and the matching reason. Subscribed users get PaywallDismissed on the refill
 * path, or a loading event and a launched FastTrackCollector on the fast track path.
 */
package app.texttoimage.flow

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.ToolInfo
import app.textimage.state.FastTrackDisabled
import app.textimage.state.OpenPaywall
import app.textimage.state.PaywallDismissed
import app.textimage.state.ShowLoading
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaywallCheck(
    private val viewModel: TextToImageViewModel,
    private val kind: Int,
) {

    suspend fun run() {
        // Every value other than 0, not only 1, takes the fast track branch.
        if (kind == 0) {
            val purchased = viewModel.userSession.isSubscribed.first()
            if (!purchased) {
                viewModel.sendEffect(
                    OpenPaywall(
                        AnalyticsData(
                            viewModel.mode.paywallAnalyticsSource,
                            ToolInfo.TEXT_TO_IMAGE,
                            ReasonInfo.REFILL,
                        )
                    )
                )
            } else {
                viewModel.sendEffect(PaywallDismissed)
            }
        } else {
            // When the fast track setting is off, only FastTrackDisabled is sent and the
            // subscription is never read.
            if (!viewModel.paywallStore.settings.fastTrackEnabled.value) {
                viewModel.sendEffect(FastTrackDisabled)
                return
            }
            val enabled = viewModel.userSession.isSubscribed.first()
            if (!enabled) {
                viewModel.sendEffect(
                    OpenPaywall(
                        AnalyticsData(
                            viewModel.mode.paywallAnalyticsSource,
                            ToolInfo.TEXT_TO_IMAGE,
                            ReasonInfo.FAST_TRACK,
                        )
                    )
                )
            } else {
                viewModel.sendEvent(ShowLoading(true))
                viewModel.viewModelScope.launch {
                    FastTrackCollector(viewModel, true).run()
                }
            }
        }
    }
}
