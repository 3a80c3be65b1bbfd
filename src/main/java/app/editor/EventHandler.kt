/*
 * Turns editor, billing and render events into LiveData updates on a ProjectScenesViewModel. Each
 * handle overload accepts one event family. It writes the new screen state, posts one-off
 * ViewEvents, opens a purchased project or starts render quality handling. The when blocks over
 * billing and render events list each case explicitly, and several of those cases do nothing.
 */
package app.editor

import app.account2.LoadState
import app.account2.ViewEvent
import app.logging.Logger2
import app.render.CountryBlocked
import app.render.NoStorage
import app.render.ParallelRender
import app.render.RenderFail
import app.render.RenderFinish
import app.render.RenderStart
import app.render.RenderStatus
import app.render.RequestRender
import app.render.TemplateNotSupported
import billing.BillingEvent
import billing.PurchaseIdle
import billing.PurchaseStatusConstants
import billing.PurchaseSuccess

class EventHandler(
    private val viewModel: ProjectScenesViewModel
) {
    /**
     * Load state is set to Success before the new state is published, so observers of
     * stateLiveData already find loading finished.
     */
    suspend fun handle(event: EditorViewState) {
        viewModel.loadStateLiveData.value = LoadState.Success
        viewModel.stateLiveData.value = event
    }

    suspend fun handle(event: BillingEvent) {
        Logger2.log("Billing event: $event")
        when (event) {
            // Failed and Cancelled purchases produce no event and no log.
            PurchaseStatusConstants.Failed,
            PurchaseStatusConstants.Cancelled -> {}
            PurchaseStatusConstants.Pending -> {
                viewModel.eventLiveData.value = ViewEvent(PurchasePendingEvent)
            }
            PurchaseIdle -> Unit
            // Unknown is only logged.
            PurchaseStatusConstants.Unknown -> {
                Logger2.log("User cancel")
            }
            is PurchaseSuccess -> {
                val subscription = event.productIdentifier
                val purchaseToken = event.purchaseToken
                // The project opens only when the purchase token, product identifier and
                // transaction id are all non-null; if any is missing, the success is ignored.
                if (purchaseToken != null && subscription != null && event.transactionId != null) {
                    viewModel.projectSource.openProject(purchaseToken, subscription, false)
                }
            }
        }
    }

    /**
     * RenderFail, TemplateNotSupported, ParallelRender and CountryBlocked become one-off
     * ViewEvents. RenderStart hands its quality to renderQualityHandler, and NoStorage,
     * RequestRender and RenderFinish change nothing.
     */
    suspend fun handle(event: RenderStatus) {
        when (event) {
            is RenderFail -> viewModel.eventLiveData.value =
                ViewEvent(RenderFailEvent(event.message))
            is NoStorage -> { }
            is TemplateNotSupported -> viewModel.eventLiveData.value =
                ViewEvent(TemplateNotSupportedEvent)
            is ParallelRender ->
                viewModel.eventLiveData.value = ViewEvent(ParallelRenderEvent)
            is RequestRender -> { }
            is RenderStart -> viewModel.renderQualityHandler.start(event.renderQuality)
            is RenderFinish -> Unit
            is CountryBlocked ->
                viewModel.eventLiveData.value = ViewEvent(CountryBlockedEvent)
        }
    }
}
