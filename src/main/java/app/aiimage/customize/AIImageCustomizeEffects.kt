/*
 * Runs one of two one-shot suspend routines against the view model, picked by the integer type.
 * Type 0 reads the first value of the repository's expiryFlow and emits either
 * ContinueToGeneration or an OpenPaywall effect tagged with the home source, the AI templates tool
 * and the refill reason. Any other type suspends until the state holds a non-empty model list,
 * passes it to findFirstValidModel and, if that returns a model, dispatches UpdateSelectedModel.
 * The class is itself a suspend function, so callers run it with ().
 */
package app.aiimage.customize

import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.aiimage.customize.ModelDefaults as AppHelpers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AIImageCustomizeEffects(
    private val viewModel: AIImageCustomizeViewModel,
    private val type: Int,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (type) {
            0 -> {
                // Only the first emission is read, so later expiryFlow changes do not affect this
                // decision.
                val isCreditValid = viewModel.repository.expiryFlow.first()
                if (isCreditValid) {
                    viewModel.emitEffect(ContinueToGeneration)
                } else {
                    viewModel.emitEffect(
                        OpenPaywall(
                            PaywallAnalyticsData(
                                source = PaywallAnalyticsSource.HOME,
                                tool = PaywallTool.AI_TEMPLATES,
                                reason = PaywallReason.REFILL
                            )
                        )
                    )
                }
            }
            else -> {
                // Wait for the first loaded model list and select its first valid model
                val models = viewModel.state
                    .map { it.aiModels }
                    .firstOrNull { it.isNotEmpty() }
                // firstOrNull yields null only if the state flow completes before any non-empty
                // list arrives.
                if (models != null) {
                    AppHelpers.findFirstValidModel(models)?.let { model ->
                        viewModel.coroutineScope.launch {
                            // The action is dispatched in a new coroutine in the view model's
                            // scope, so invoke may return before it is applied.
                            viewModel.emitAction(UpdateSelectedModel(model))
                        }
                    }
                }
            }
        }
    }
}
