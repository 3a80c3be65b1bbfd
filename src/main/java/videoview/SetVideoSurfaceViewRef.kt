/*
 * Function reference that sets a SurfaceView as a Player's video output.
 */
package videoview

import android.view.SurfaceView
import androidx.media3.common.Player

internal val SetVideoSurfaceViewRef: (Player, SurfaceView) -> Unit =
    Player::setVideoSurfaceView
