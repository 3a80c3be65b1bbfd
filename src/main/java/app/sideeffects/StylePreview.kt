/*
 * Builds the style preview screen: a scaffold with a top bar, a video player sized to the preview,
 * a bottom bar and a snackbar host, plus an options bottom sheet. UI state flows from the view
 * model into the player area and the sheet, and user actions go back to the view model. One-off
 * effects from the view model are passed to handleEffect along with the snackbar host, navigator,
 * analytics and player state owned by this screen. The player view, its controls and the bottom
 * bar all share one player state.
 */
package app.sideeffects

import ai.reference.tasks.PreviewVideoScreenState
import ai.reference.tasks.PreviewVideoUiState
import ai.reference.tasks.PreviewVideoViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalyticsTracker
import app.compose3.ActionFunctionReference
import app.compose3.LocalPreviewVideoScreenState
import app.effects.ObserveEffects
import app.navigation.LocalNavigator
import app.permissions.rememberStoragePermission
import app.player.VideoPlayer
import app.player.VideoPlayerControls
import app.player.VideoPlayerState
import app.player.createVideoPlayer
import app.player.rememberVideoPlayerState
import app.ui.AppTopBar
import app.ui.BackButton
import app.ui3.j_2
import app.ui.modifier.d_2
import org.koin.androidx.compose.koinViewModel
import preview.PreviewOptionsSheet

@Composable
fun StylePreviewScreen(
    actionFunction: ActionFunctionReference,
    state: PreviewVideoScreenState = LocalPreviewVideoScreenState.current,
    viewModel: PreviewVideoViewModel = koinViewModel(),
) {
    // Reading value subscribes this composable, so it recomposes whenever the view model emits a
    // new UI state.
    val uiState = viewModel.uiState.collectAsState().value
    val context = androidx.compose.ui.platform.LocalContext.current
    // Remembered so that snackbars queued by effects keep the same host across recompositions
    // instead of getting a fresh one.
    val snackbarHostState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current
    val analytics = LocalAnalyticsTracker.current
    val storagePermission = rememberStoragePermission()
    // The factory lambda builds the player with this context, and the resulting state is shared by
    // the player view, controls and bottom bar.
    val playerState = rememberVideoPlayerState { createVideoPlayer(context) }
    // Launcher results go straight to the view model, and the same launcher is later handed to
    // onSelected together with the storage permission.
    val launcher = rememberLauncherForActivityResult(h.a_2(3)) { result ->
        viewModel.onLauncherResult(result)
    }

    // Each effect is forwarded with the screen-owned objects it may need, such as the snackbar
    // host, navigator and player state.
    ObserveEffects(viewModel.effects) { effect ->
        handleEffect(effect, analytics, actionFunction, state, snackbarHostState, context, navigator, playerState)
    }

    // Back clicks in the top bar are reported to the view model rather than handled by the
    // navigator here.
    Scaffold(
        topBar = { StyleSection(actionFunction = actionFunction, onBackClick = { viewModel.onBackClick() }) },
        bottomBar = { PreviewBottomBar(playerState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        StyleProgressIndicator(Modifier.padding(paddingValues), uiState, playerState)
    }

    // Driven by uiState.optionsBottomSheetState, while dismissal and selection are both reported
    // back to the view model.
    PreviewOptionsSheet(
        null,
        state = uiState.optionsBottomSheetState,
        onDismiss = { viewModel.onDismiss() },
        onSelected = { viewModel.onSelected(it, storagePermission, launcher) },
    )
}

@Composable
internal fun StyleProgressIndicator(modifier: Modifier, uiState: PreviewVideoUiState, playerState: VideoPlayerState) {
    // Fills the width and insets the area by 35 dp at the bottom and 16 dp on each side, then
    // aligns the player by d_2.K.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 35.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = d_2.K,
    ) {
        // The player is only shown once the preview's aspect ratio is known
        val aspectRatio = uiState.preview?.aspectRatio
        if (aspectRatio != null) {
            // Clipped to 16 dp rounded corners and sized by width over height, so a ratio of 0.5
            // makes the player twice as tall as it is wide.
            VideoPlayer(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .aspectRatio(aspectRatio),
                state = playerState,
                contentScale = j_2.a,
            ) {
                // Controls are drawn inside the player content and act on the same player state.
                VideoPlayerControls(playerState)
            }
        }
    }
}

/**
 * Wraps the app top bar with a back button, so callers only supply the click handler and an
 * optional modifier.
 */
@Composable
internal fun StyleSection(
    modifier: Modifier = Modifier,
    actionFunction: ActionFunctionReference,
    onBackClick: () -> Unit,
) {
    AppTopBar(
        modifier = modifier,
        actionFunction = actionFunction,
        navigationIcon = { BackButton(onClick = onBackClick) },
    )
}
