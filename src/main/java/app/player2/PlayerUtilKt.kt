/*
 * Provides composables that show an ExoPlayer inside a Surface or a shimmer placeholder, plus a
 * time formatter and a helper that remembers an ObservableExoPlayer tied to the composition and
 * lifecycle. PlayerContent wires the player to local Compose state through keyed effects. A
 * listener effect keeps isPlaying current, lifecycle and visibility effects react to owner and
 * visibility changes, and a sync task runs against the remembered surface state.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.animation.shimmerLoadingAnimation
import app.lambda.LambdaDispatcher
import app.lifecycle.LifecycleEffects
import app.observer.PlayerLifecycleObserver
import app.state.BooleanStateSetter
import app.sync.PlayerSyncTask
import app.ui.content2.PaddedSurface
import app.ui.content2.PlayerSurfaceContent
import h3.b0_2
import h3.j_2
import h3.k
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import app.imagesize.b_2
import app.layout2.w_2

/**
 * Default overlay for PlayerContent: one composable lambda instance with a fixed key, created
 * once.
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val defaultConfig: @Composable () -> Unit =
    composableLambdaInstance(-1379976186, false, LambdaDispatcher(3)) as @Composable () -> Unit

@Composable
fun drawLoadingSpinner(shape: Shape = RoundedCornerShape(8)) {
    PaddedSurface(
        modifier = Modifier.fillMaxSize().background(w_2.a.current.n).shimmerLoadingAnimation(),
        durationMillis = 1500,
        shape = shape,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun PlayerContent(
    modifier: Modifier = Modifier,
    player: ExoPlayer,
    backgroundColor: Color = w_2.a.current.p,
    contentScale: k = j_2.e,
    layoutMode: Int = 2,
    density: Density = LocalDensity.current,
    overlay: @Composable () -> Unit = defaultConfig,
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val surfaceState = remember { b_2() }
    // Keyed on player, so the task is cancelled and restarted with the same surfaceState whenever
    // a different player is passed.
    LaunchedEffect(player, block = PlayerSyncTask(surfaceState, player, null, 27) as suspend CoroutineScope.() -> Unit)

    // Seeded from player.isPlaying on first composition only; after that, the PlayerEffects kind 0
    // listener keeps it updated.
    val isPlaying = remember { mutableStateOf(player.isPlaying) }
    val isVisible = remember { mutableStateOf(false) }
    // Lets the lifecycle effect read the latest visibility without restarting, since that effect
    // is keyed only on the owner.
    val currentVisibility = rememberUpdatedState(isVisible.value)

    DisposableEffect(player, effect = PlayerEffects(player, isPlaying, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    DisposableEffect(
        lifecycleOwner.value,
        effect = LifecycleEffects(lifecycleOwner, player, currentVisibility, 24) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    // Keyed on the visibility value, so every flip of isVisible cancels the running
    // PlayerVisibilityEffect and starts a new one.
    LaunchedEffect(
        isVisible.value,
        block = PlayerVisibilityEffect(player, isVisible, lifecycleOwner, null, 0) as suspend CoroutineScope.() -> Unit,
    )

    val visibilityCallback = remember { BooleanStateSetter(isVisible, 7) }
    Surface(
        modifier = b0_2.r(modifier, visibilityCallback, 5),
        color = backgroundColor,
        content = rememberComposableLambda(
            824781238,
            true,
            PlayerSurfaceContent(contentScale, surfaceState, density, player, layoutMode, overlay, isPlaying),
        ) as @Composable () -> Unit,
    )
}

/**
 * Days are folded into hours: 3725 s gives 01:02:05, 90000 s gives 25:00:00, and 65 s gives 01:05.
 */
fun formatTime(position: Duration): String =
    position.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0L) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

@Suppress("UNCHECKED_CAST")
@Composable
fun rememberObservablePlayer(exoPlayer: () -> ExoPlayer): ObservableExoPlayer {
    val timeout = 30 * 1.seconds
    val coroutineScope = rememberCoroutineScope()
    // The exoPlayer factory runs only on first composition. The remembered scope is cancelled when
    // this call leaves the composition, and that also cancels jobs the wrapper launched in it.
    val observableExoPlayer = remember { ObservableExoPlayer(exoPlayer(), coroutineScope, timeout) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the observer is disposed and rebuilt for the same wrapper
    // when the owner changes.
    DisposableEffect(
        lifecycleOwner,
        effect = PlayerLifecycleObserver(lifecycleOwner, 12, observableExoPlayer) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    return observableExoPlayer
}
