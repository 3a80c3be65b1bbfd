/*
 * Handles the values collected from EditorViewModel2's flows, chosen by kind. Kind 0 takes a built
 * EditorViewState, kind 1 a billing SubscriptionEvent, and any other kind a ProjectRenderStatus.
 * Each branch turns its input into view model state or into a FlaggedValue on eventsLiveData.
 * Setting LiveData.value throws off the main thread, so collection has to run there.
 */
package app.editor.callbacks2

import app.network2.FlaggedValue
import app.network2.ProjectStatus
import app.render.status.ProjectRenderStatus
import app.billing.SubscriptionEvent
import app.billing.UpgradeOption
import app.billing.LoadingEvent
import app.billing.PaymentRequest
import app.project.sync2.RenderError
import app.project.sync2.TemplateNotSupportedEvent
import app.project.sync2.ParallelRenderEvent
import app.project.sync2.CountryBlockedEvent
import app.project.sync2.SubscriptionUpgraded
import app.render.status.RenderFail
import app.render.status.RenderStart
import app.render.status.RenderFinish
import app.render.status.TemplateNotSupported
import app.render.status.ParallelRender
import app.render.status.CountryBlocked
import app.render.status.NoStorage
import app.render.status.RequestRender

class EventCollector(
    private val viewModel: EditorViewModel2,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Every built tab state also marks loading as finished, so the status stays
                // Loading until the first state arrives.
                val state = value as EditorViewState
                viewModel.mutableStatus.value = ProjectStatus.Success
                viewModel.tabsLiveData.value = state
            }
            1 -> {
                val event = value as SubscriptionEvent
                hl0.d_2.a.b("Billing event: $event")
                // Events that match no branch, and the yearly and weekly plans, pass through
                // without any effect.
                when {
                    event == UpgradeOption.monthlyAmateur -> {
                        viewModel.eventsLiveData.value = FlaggedValue(SubscriptionUpgraded)
                    }
                    event == UpgradeOption.yearlyAmateur || event == UpgradeOption.weeklyLite -> Unit
                    event is PaymentRequest -> {
                        val currency = event.currency
                        val amount = event.amount
                        val planId = event.planId

                        // All three fields must be present or the request is dropped. Only amount
                        // and currency are passed on, with false as the third argument.
                        if (amount != null && currency != null && planId != null) {
                            viewModel.billing.requestRender(amount, currency, false)
                        }
                    }
                    event == LoadingEvent -> Unit
                    event == UpgradeOption.unknownPlan -> hl0.d_2.a.b("User cancel")
                }
            }
            else -> {
                val status = value as ProjectRenderStatus
                when (status) {
                    is RenderFail -> {
                        // The failure message is carried into the RenderError event.
                        viewModel.eventsLiveData.value =
                            FlaggedValue(RenderError(status.message))
                    }
                    is RenderStart -> {
                        // A starting render records its quality on the shared session.
                        viewModel.sessionState.setRenderQuality(status.renderQuality)
                    }
                    is RenderFinish -> Unit
                    is TemplateNotSupported -> {
                        viewModel.eventsLiveData.value =
                            FlaggedValue(TemplateNotSupportedEvent)
                    }
                    is ParallelRender -> {
                        viewModel.eventsLiveData.value =
                            FlaggedValue(ParallelRenderEvent)
                    }
                    is CountryBlocked -> {
                        viewModel.eventsLiveData.value =
                            FlaggedValue(CountryBlockedEvent)
                    }
                    is NoStorage, is RequestRender -> Unit
                }
            }
        }
    }
}
