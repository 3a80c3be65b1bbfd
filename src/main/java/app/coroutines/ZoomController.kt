/*
 * Tracks a player's video so a zoomed view can be sized and its zoom flag kept current. The
 * companion turns the player's video dimensions and pixel aspect ratio into a display size.
 * `updateHasContent` reads the player's tracks and may set `isZooming`. `refresh` ties these
 * together: it stores the fitted size once, checks tracks once, then stays suspended, rechecking
 * tracks on player events.
 */
package app.coroutines

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.media3.common.Player
import androidx.media3.common.listen
import app.analytics.CommonUtils

internal class ZoomController {
    var pendingJob: Any? = null
    val zoomedViewSize = mutableStateOf<Size?>(null)
    /**
     * Starts true; the code shown only ever assigns true to it.
     */
    val isZooming = mutableStateOf(true)

    companion object {
        @JvmStatic
        fun computeFittedSize(player: Player?): Size? {
            if (player == null) return null
            // Zero-sized video, as reported before dimensions are known, yields null rather than a
            // degenerate size.
            var result = CommonUtils.packFloats(player.videoSize.width, player.videoSize.height)
            if (result.width == 0f || result.height == 0f) return null

            // Widen or narrow one side by the pixel aspect ratio
            val contentScale = player.videoSize.pixelWidthHeightRatio
            // Worked example: 1920x1080 with ratio 0.75 becomes 1440x1080, while ratio 1.5 becomes
            // 1920x720. A ratio of exactly 1.0 leaves the size unchanged.
            if (contentScale < 1.0) {
                result = result.copy(width = result.width * contentScale)
            } else if (contentScale > 1.0) {
                result = result.copy(height = result.height / contentScale)
            }
            return result
        }
    }

    fun updateHasContent(player: Player?) {
        if (player != null) {
            var hasContent = false
            if (player.isCommandAvailable(30)) {
                hasContent = !player.currentTracks.isEmpty
            }
            if (!hasContent) {
                isZooming.value = true
            }
            // Reached only when tracks exist; the zoom flag is then set unless both checks on the
            // current tracks pass.
            if (hasContent && (!player.isCommandAvailable(30) || !player.currentTracks.a(2))) {
                isZooming.value = true
            }
        } else {
            isZooming.value
            isZooming.value = true
        }
    }

    suspend fun refresh(player: Player?) {
        // The size is computed once per call and is not recomputed by the listener below.
        this.zoomedViewSize.value = computeFittedSize(player)
        updateHasContent(player)
        // `listen` suspends and runs the block for each batch of player events, so this call does
        // not return while the listener is active.
        player?.listen {
            updateHasContent(player)
        }
    }
}
