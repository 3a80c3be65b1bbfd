/*
 * Draws the text-to-image preview screen: a scaffold with a top bar whose download action goes to
 * the view model, player controls at the bottom, a snackbar host, and a player sized to the
 * state's aspect ratio. View model state flows into PreviewPlayer and the options sheet. One-off
 * effects go to handlePreviewEffect together with the share manager, navigation, callbacks,
 * snackbar host, context, media saver and the player built here. Sheet choices return to the view
 * model with saveState and permissionLauncher.
 */
package app.purchase.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import appnavigation.AppNavController
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.a4_2
import composeutils.collectAsValue
import contracts.RequestPermissionContract
import effects.CollectEffects
import mediasaver.LocalMediaSaver
import org.koin.androidx.compose.koinViewModel
import playback.DownloadAction
import app.player2.ObservableExoPlayer
import playback.PlayerControls
import playback.PlayerOverlay
import playback.PlayerView
import playback.createPlayer
import playback.rememberPlayer
import preview.TextToImagePreviewState
import preview.TextToImagePreviewViewModel
import previewcallbacks.PreviewCallbacks
import previeweffects.handlePreviewEffect
import previewlocals.LocalPreviewCallbacks
import previewsheet.PreviewOptionsSheet
import sharing.LocalShareManager
import topbar.AppTopBar

@Composable
fun TextToImagePreviewScreen(
    navController: AppNavController,
    callbacks: PreviewCallbacks = LocalPreviewCallbacks.current,
    viewModel: TextToImagePreviewViewModel = koinViewModel(),
) {
    // Collecting the state makes each new view model state recompose the screen, including the
    // player's aspect ratio and the sheet contents.
    val state = viewModel.state.collectAsValue()
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so the Scaffold's host and the
    // effect handler share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val mediaSaver = LocalMediaSaver.current
    val shareManager = LocalShareManager.current
    val saveState = e_2.A(currentComposer)
    // This one player object goes to the effect handler, the bottom controls and the player view,
    // so all three act on the same playback.
    val player = rememberPlayer { createPlayer(context) }
    // The callback forwards the granted flag unchanged to onPermissionResult.
    val permissionLauncher = a4_2.y(
        RequestPermissionContract(),
        { granted: Boolean -> viewModel.onPermissionResult(granted) },
        currentComposer,
    )
    // Every effect is delegated to handlePreviewEffect with all the dependencies it might need, so
    // the screen itself holds no per-effect logic.
    CollectEffects(viewModel.effects) { effect ->
        handlePreviewEffect(
            effect,
            shareManager,
            navController,
            callbacks,
            snackbarHostState,
            context,
            mediaSaver,
            player,
        )
    }
    // The content padding from the Scaffold is passed to PreviewPlayer so the player is not drawn
    // under the top or bottom bar.
    Scaffold(
        topBar = {
            PreviewTopBar(
                navController = navController,
                onActionClick = { viewModel.onDownloadClick() },
            )
        },
        bottomBar = { PlayerControls(player) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        PreviewPlayer(Modifier.padding(padding), state, player)
    }
    // Dismissal calls onSheetDismiss, and a selected option is forwarded together with saveState
    // and permissionLauncher.
    PreviewOptionsSheet(
        null,
        state.sheet,
        { viewModel.onSheetDismiss() },
        { option -> viewModel.onOptionSelected(option, saveState, permissionLauncher) },
    )
}

@Composable
fun PreviewPlayer(
    modifier: Modifier,
    state: TextToImagePreviewState,
    player: ObservableExoPlayer,
) {
    // fillMaxSize comes first, so both paddings shrink the area inside the full-size box, and the
    // player is centred in what remains.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 35.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // If aspectRatio or its ratio is null, the box stays empty and no player is drawn; a ratio
        // of 0.5 gives a view twice as tall as it is wide.
        val ratio = state.aspectRatio?.ratio()
        if (ratio != null) {
            // Clipping to 16 dp corners combined with Crop scaling fills the aspect-ratio box and
            // trims any content that overflows it.
            PlayerView(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .aspectRatio(ratio.toFloat()),
                player = player,
                contentScale = ContentScale.Crop,
                controls = { PlayerOverlay(player) },
            )
        }
    }
}

/**
 * Wraps AppTopBar and adds a single download action that calls onActionClick.
 */
@Composable
fun PreviewTopBar(
    modifier: Modifier = Modifier,
    navController: AppNavController,
    onActionClick: () -> Unit,
) {
    AppTopBar(
        modifier = modifier,
        navController = navController,
        actions = { DownloadAction(onClick = onActionClick) },
    )
}
