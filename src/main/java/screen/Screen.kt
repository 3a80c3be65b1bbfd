/*
 * Builds the preview video screen from the plan view model. It collects the UI state, routes
 * one-off effects to a handler, and lays out a Scaffold whose title bar, bottom bar and content
 * all read that state. A progress indicator is drawn over the screen while an action is loading.
 * The file also holds a surface-colored continue button and a wrapper around the vertical preview
 * picker.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.credits2.PlanViewModel
import app.ui.projectsdialog.LocalDialogQueue
import buttons.PrimaryButton
import com.lanrovo.feature.quaverio.R
import components.TaskbarLibrary
import effects.CollectEffects
import genai.ui.PreviewVideoUiState
import org.koin.androidx.compose.koinViewModel
import progress.ProgressIndicator
import verticalpreview.VerticalPreviewPicker

/**
 * Full-width button on the surface color, kept above the navigation bar.
 */
@Composable
internal fun ActionIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The background is on the outer box, so it also fills the area behind the button's navigation
    // bar padding.
    Box(
        modifier = modifier.background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape),
    ) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            onClick = onClick,
            enabled = enabled,
            content = {
                Text(text = stringResource(R.string.continue_button))
            },
        )
    }
}

@Composable
internal fun PreviewVideoScreen(
    viewModel: PlanViewModel = koinViewModel(),
    onBackAction: () -> Unit,
) {
    // Collection pauses while the lifecycle is below started, so the state only updates while the
    // screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val dialogQueue = LocalDialogQueue.current
    val context = LocalContext.current
    // The handler is rebuilt only when the back action, dialog queue or context changes, so
    // CollectEffects is not handed a new lambda on every recomposition.
    val onEffect = remember(onBackAction, dialogQueue, context) {
        createPreviewVideoEffectHandler(
            onBackAction = onBackAction,
            dialogQueue = dialogQueue,
            context = context
        )
    }
    CollectEffects(viewModel.effect, onEffect = onEffect)

    // The top bar, bottom bar and content read the same uiState value, so they change together.
    Scaffold(
        topBar = {
            TaskbarLibrary(
                titleText = uiState.title,
                onBackClick = onBackAction,
                needBackBtn = true,
                isDarkMode = true,
                containerColor = Color.Transparent
            )
        },
        bottomBar = {
            PreviewVideoBottomBar(
                state = uiState,
                viewModel = viewModel,
                context = context,
            )
        },
    ){ paddingValues: PaddingValues ->

        PreviewVideoContent(
            modifier = Modifier.padding(paddingValues),
            state = uiState,
            viewModel = viewModel,
        )
    }

    // Placed after the Scaffold so the indicator draws on top of it while isActionLoading is true.
    if (uiState.isActionLoading) {
        ProgressIndicator()
    }
}

@Composable
private fun ThumbnailStrip(
    modifier: Modifier = Modifier,
    state: PreviewVideoUiState,
    onSelect: (Int) -> Unit
) {
    // Arguments are passed by position: the modifier, the previews list, the selection callback,
    // then the selected index.
    VerticalPreviewPicker(
        modifier.fillMaxSize().padding(horizontal = 16.dp),
        state.verticalPreviews,
        onSelect,
        state.selectedIndex,
    )
}
