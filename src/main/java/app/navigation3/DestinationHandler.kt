package app.navigation3

import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.NavigationSuiteViewModel
import kotlinx.coroutines.flow.FlowCollector

// Reports the analytics action of every page the pager lands on.
internal class DestinationHandler(
    private val viewModel: NavigationSuiteViewModel,
    private val state: NavigationSuiteScreenState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The page index must lie within topLevelDestinations; otherwise the list lookup throws.
        val destination = state.topLevelDestinations[value]
        // The event carries no extra parameters.
        viewModel.navigator.trackAction(destination.analyticAction, null)
    }
}
