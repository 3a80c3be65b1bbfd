/*
 * Function reference that clears a SurfaceView from a Player's video output.
 */
package videoview

import android.view.SurfaceView
import androidx.media3.common.Player

internal val ClearVideoSurfaceViewRef: (Player, SurfaceView) -> Unit =
    Player::clearVideoSurfaceView
