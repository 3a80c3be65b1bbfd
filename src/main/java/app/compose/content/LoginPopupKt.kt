/*
 * Shows a login popup screen that reads view-model state, sends one-off auth effects to a shared
 * handler, and lays out a scaffold with navigation and the main form. A loading animation is added
 * while the state reports loading. A second composable builds a header by wrapping a terms link
 * and navigation inside a form controller.
 */
package app.compose.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.effects.AuthEffect
import app.auth.effects.handleAuthEffect
import app.forms.StateAction
import events.TemplateEditorState
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LoginPopup(
    model: TemplateEditorState = koinViewModel(),
    popupToLoginScreen: () -> Unit,
    onBackAction: () -> Unit,
    openUrl: suspend (String, String?) -> Unit,
) {
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is stopped, and
    // each new state recomposes this function.
    val state by model.state.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val dialogController = LocalDialog.current
    // The lambda is rebuilt only when one of the four keys changes, so the effect handler stays
    // the same object across ordinary recompositions.
    val effectHandler: suspend (AuthEffect) -> Unit =
        remember(popupToLoginScreen, dialogController, context, openUrl) {
            { effect -> handleAuthEffect(effect, dialogController, popupToLoginScreen, context, openUrl) }
        }
    // Handles the one-off effects emitted by the view model
    model.effects.handleSideEffect(onAction = effectHandler)

    Scaffold(
        topBar = {
            Navigation(onBackAction)
        },
    ) { paddingValues ->
        MainForm(
            paddingValues,
            model,
        )
    }

    // Emitted only while isLoading is true and dropped from composition as soon as it turns false.
    if (state.isLoading) {
        AnimatedLoading()
    }
}

@Composable
fun LoginHeader(
    modifier: Modifier,
    onBackAction: () -> Unit,
    openUrl: suspend (String, String?) -> Unit,
    stateAction: StateAction
) {
    // The controller gets the caller's modifier stretched to full width with 16dp of horizontal
    // padding; its content lambda emits the terms link first, then the navigation.
    FormController(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        stateAction,
        {
            TermsAndPolicyLink(
                openUrl = openUrl,
                modifier = Modifier.fillMaxWidth()
            )
            Navigation(onBackAction)
        },
        onBackAction,
    )
}
