/*
 * Runs one suspend action against a WelraTroViewModel, chosen by variant when the instance is
 * invoked as a coroutine block. Variants 0 and 1 wait on uiState and return a field of the first
 * state the collector accepts. The others read one value from the credits or network flows and
 * send an event, or refresh and process state, then return Unit.
 */
package welratro.viewmodel

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import app.avatar.generator.GenerationBlocked
import app.avatar.generator.GenerationReady
import app.avatar.generator.OpenPaywall
import app.avatar.generator.ProceedGeneration
import app.avatar.generator.StartGeneration
import app.editor.ConditionCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Корутины [WelraTroViewModel]; [variant] выбирает действие.
 */
class TrialCoroutine(
    val viewModel: WelraTroViewModel,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            // first checks the current state before waiting, so an already-matching state returns
            // at once.
            0 -> return viewModel.uiState.asStateFlow().first(ConditionCollector(2, 7, null)).output
            1 -> return viewModel.uiState.asStateFlow().first(ConditionCollector(2, 8, null)).preview
            2 -> {
                // Only the current credit value is read; none opens the paywall tagged home, AI
                // avatar and refill.
                if (viewModel.creditsService.hasCredits.first()) {
                    viewModel.sendEvent(ProceedGeneration)
                } else {
                    viewModel.sendEvent(
                        OpenPaywall(AnalyticsData(SourceInfo.HOME, ToolInfo.AI_AVATAR, ReasonInfo.REFILL))
                    )
                }
            }
            3 -> {
                val online = viewModel.networkMonitor.isOnline.first()
                if (!online) {
                    viewModel.sendEvent(GenerationBlocked)
                } else {
                    viewModel.sendEvent(GenerationReady)
                }
            }
            4 -> {
                // uiState is read only after refreshState returns.
                viewModel.refreshState()
                val value = viewModel.uiState.value
                viewModel.processState(value)
            }
            else -> {
                val online = viewModel.networkMonitor.isOnline.first()
                if (!online) {
                    viewModel.sendEvent(GenerationBlocked)
                } else {
                    // The generation runs in the view model's own scope, not the scope passed to
                    // invoke, and StartGeneration is sent right after the launch.
                    viewModel.scope().launch(block = GenerationCoroutine(viewModel, null, 0))
                    viewModel.sendEvent(StartGeneration)
                }
            }
        }
        return Unit
    }
}
