/*
 * Turns credit, plan-list and refill results into events on the shared PlanViewModel. Credit and
 * plan results are wrapped and published unchanged. A refill result first publishes a loading
 * flag, then either publishes loading again, logs an analytics event and navigates, navigates to
 * the plans, or does nothing. Values read here come from the view model's current state.
 */
package app.credits2

import app.credits.CreditsResult
import app.plans.CreditsLoaded
import app.plans.PlanListLoaded
import app.plans.RefillAiCreditsSelected
import app.plans.ShowPlans
import app.plans.ShowRefillLoading
import app.refill.RefillAiCredits
import app.refill.RefillCancelled
import app.refill.RefillFailed
import app.refill.RefillLoading
import refill.RefillOptionType
import app.refill.RefillProcessing
import app.refill.RefillResult

class StatusEventCollector(private val viewModel: PlanViewModel) {

    suspend fun onCreditsResult(result: CreditsResult) {
        viewModel.publish(CreditsLoaded(result))
    }

    suspend fun onPlanList(plans: List<*>) {
        viewModel.publish(PlanListLoaded(plans))
    }

    // check refill processing status
    suspend fun onRefillResult(value: RefillResult) {
        // Loading is true only for RefillLoading and RefillProcessing, so every other result
        // publishes false first and clears a spinner shown by an earlier step before any
        // navigation.
        val loading = (value is RefillLoading || value is RefillProcessing)
        viewModel.publish(ShowRefillLoading(loading))
        when (value) {
            RefillLoading, RefillProcessing -> {
                viewModel.publish(ShowRefillLoading(true))
            }

            RefillAiCredits -> {
                // The AI option's credit count is null when refill or its options are absent, and
                // that null goes into the analytics params as it is.
                val aiRefill = viewModel.state.value.refill?.options?.get(
                    RefillOptionType.AI
                )?.credits
                val params = mapOf(
                    "ai_credits" to aiRefill
                )
                viewModel.analytics.logEvent("refill_ai_credits", params)
                viewModel.navigate(RefillAiCreditsSelected)
            }

            is RefillFailed -> {
                viewModel.navigate(ShowPlans)
            }

            // Cancellation relies only on the false loading flag already published above.
            RefillCancelled -> {}
        }
    }
}
