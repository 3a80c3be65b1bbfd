package playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.player.ExoPlayerPool

/** A pool of [size] players for a pager's pages, released when the pager leaves. */
@Composable
fun rememberExoPlayerPool(size: Int): ExoPlayerPool {
    val context = LocalContext.current
    val pool = remember(context, size) { ExoPlayerPool(context, size) }
    DisposableEffect(pool) {
        onDispose {
            pool.players.values.forEach { it.release() }
            pool.players.clear()
        }
    }
    return pool
}
