/*
 * Maps a fixed index to an object for RedwoodFragment. Index 0 gives its host activity, and 1 to 3
 * resolve navigation, rewarded-ad and player instances from the fragment's Koin scope. Any other
 * value returns the fragment itself.
 */
package app.redwood

import player.audio.RedwoodPlayer
import app.navigation.api.AuthNavigation
import app.rewardedads.RewardedAdManager
import com.lanrovo.lanrovo.RedwoodFragment
import org.koin.android.ext.android.getKoinScope

class RedwoodFragmentProvider(
    private val fragment: RedwoodFragment,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when(index){
            0 -> {
                // Throws IllegalStateException while the fragment is not attached to an activity.
                fragment.requireActivity()
            }
            1 -> {
                fragment.getKoinScope().get<AuthNavigation>()
            }
            2 -> {
                fragment.getKoinScope().get<RewardedAdManager>()
            }

            3 -> {
                fragment.getKoinScope().get<RedwoodPlayer>()
            }
            else -> {
                fragment
            }
        }
    }
}
