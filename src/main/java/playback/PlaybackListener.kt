package playback

import androidx.media3.common.Player
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.media.view.StocksPreviewFragment

/**
 * The stock preview's player listener (kind 7, the StocksPreviewFragment branch of the tree's
 * app.player.PlaybackStateCallback, which stays out with its other versions' kinds): once the clip
 * is ready to play, the shape at the start of its title takes the accent colour, while the
 * preview still has its view.
 */
class PlaybackListener(val kind: Int, val fragment: StocksPreviewFragment) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY && fragment.view != null) {
            fragment.roundCornerStartShape.backgroundTintList =
                fragment.requireContext().resources.getColorStateList(R.color.v300, null)
        }
    }
}
