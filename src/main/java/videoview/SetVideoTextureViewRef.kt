/*
 * Function reference that sets a TextureView as a Player's video output.
 */
package videoview

import android.view.TextureView
import androidx.media3.common.Player

internal val SetVideoTextureViewRef: (Player, TextureView) -> Unit =
    Player::setVideoTextureView
