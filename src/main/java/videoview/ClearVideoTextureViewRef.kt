/*
 * Function reference that clears a TextureView from a Player's video output.
 */
package videoview

import android.view.TextureView
import androidx.media3.common.Player

internal val ClearVideoTextureViewRef: (Player, TextureView) -> Unit =
    Player::clearVideoTextureView
