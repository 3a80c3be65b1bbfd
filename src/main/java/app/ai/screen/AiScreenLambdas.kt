/*
 * Renders one of two composable slots of the AI image customization screen, chosen by the branch
 * value fixed at construction. Both slots read the shared screen state and pass user actions to
 * the view model through method references.
 */
package app.ai.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.aiimage.customize.AIImageCustomizeScreenState
import app.aiimage.customize.AIImageCustomizeViewModel
import app.credits.ui.CreditsButtons
import app.genai.ui.GenAiComposables

// Branch 0 is the screen content under the padding; any other branch renders the top bar action.
class AiScreenLambdas(
    val state: AIImageCustomizeScreenState,
    val viewModel: AIImageCustomizeViewModel,
    val branch: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(arg0: Any?) {
        when (branch) {
            0 -> {
                // The cast assumes the caller passes PaddingValues here; any other argument throws
                // ClassCastException.
                val paddingValues = arg0 as PaddingValues
                GenAiComposables.ShowModelAndStyleSelector(
                    modifier = Modifier.padding(paddingValues),
                    state = state,
                    onModelSelected = viewModel::onModelSelected,
                    onStyleSelected = viewModel::onStyleSelected,
                )
            }

            else -> {
                // The cast only checks that the argument is a RowScope; its value is never used,
                // and a different type throws ClassCastException.
                arg0 as RowScope
                // Tapping this button calls handleRefillAction on the view model.
                CreditsButtons.CreditsButton(
                    modifier = null,
                    credits = state.userCreditState,
                    openCreditsBottomSheet = viewModel::handleRefillAction,
                )
            }
        }
    }
}
