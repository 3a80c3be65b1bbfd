/*
 * Renders the AI screen from a fixed state and billing view model: the body shows model selection
 * and the top bar shows credits, with user actions routed to the view model.
 */
package app.aiscreen.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose4.ModelSelectionSection
import app.view.compat.ClickableContent

class AiScreenContent(
    private val state: AiScreenState,
    private val viewModel: BillingViewModel,
) {
    /**
     * Applies the scaffold padding to the model selection section.
     */
    @Composable
    fun PaddingContent(paddingValues: PaddingValues) {
        ModelSelectionSection(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onModelSelected = remember(viewModel) { viewModel::onModelSelected },
            onStyleSelected = remember(viewModel) { viewModel::onStyleSelected },
        )
    }

    @Composable
    fun RowScope.TopAppBarContent() {
        // Shows the current credits and calls handleRefillAction when clicked.
        ClickableContent(
            null,
            credits = state.credits,
            onClicked = remember(viewModel) { viewModel::handleRefillAction },
        )
    }
}
