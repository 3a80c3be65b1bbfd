/*
 * Compose UI for a claim flow, gathered in one object. ClaimDialog gets its view model from Koin,
 * loads once, and shows the video dialog only while the collected dialog state is non-null,
 * passing the view model's claim and dismiss handlers into it. ClaimedVideoPlayer owns a muted,
 * looping ExoPlayer whose clip follows the Claimed or Unclaimed state, and releases the player
 * when it leaves composition. ClaimSnackbar wraps the app's snackbar host and renders each message
 * as a standard Snackbar.
 */
package app.ui.compose2

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.claim.ClaimViewModel
import app.ui.ClaimState
import app.ui.Claimed
import app.ui.ComposeWidgets
import app.ui.Unclaimed
import org.koin.androidx.compose.koinViewModel

object ClaimDialogs {

    @Composable
    fun ClaimDialog() {
        val vm: ClaimViewModel = koinViewModel()
        val dialogState by vm.dialogState.collectAsState()

        // Because the key is Unit, load runs once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { vm.load() }

        // A null state drops the dialog from composition, which also releases the player created
        // inside ClaimedVideoPlayer.
        dialogState?.let { state ->
            ClaimedVideoPlayer(
                state = state,
                onClaim = vm::claimClicked,
                onDismiss = vm::dismissDialog
            )
        }
    }

    @Composable
    fun ClaimSnackbar(
        modifier: Modifier,
        snackBarHostState: SnackbarHostState
    ) {
        ComposeWidgets.AppSnackbarHost(
            modifier,
            snackBarHostState
        ) { snackbarData ->
            Snackbar(snackbarData)
        }
    }

    @Composable
    fun ClaimedVideoPlayer(
        state: ClaimState,
        onClaim: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val context = LocalContext.current

        // One muted, looping player that survives recompositions
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
            }
        }

        // This when has no else branch, so any new ClaimState subtype must get its own branch here
        // to compile.
        val url = when (state) {
            is Unclaimed ->
                "https://videos.example/homepage/unclaimed_1.mp4"

            is Claimed ->
                "https://videos.example/homepage/claimed_1.mp4"
        }

        // Keyed on url, so a state change swaps the clip and prepares it again on the same player,
        // with no new player built.
        LaunchedEffect(url) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        }

        DisposableEffect(Unit) {
            // Keyed on Unit, so release happens only when this composable leaves composition,
            // never on a url change.
            onDispose { player.release() }
        }

        // rememberSaveable keeps the flag across configuration changes; it starts false and
        // becomes true once a state has been composed.
        val contentVisible = rememberSaveable { mutableStateOf(false) }

        LaunchedEffect(state) { contentVisible.value = true }

        /* ---------------- dialog ---------------- */

        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The dialog ignores its dismiss request, so back presses and outside taps leave it
            // open. With the platform default width turned off, its width is not capped by the
            // platform default.
            ClaimDialogContent(contentVisible, player, state, onClaim, onDismiss)
        }
    }
}
