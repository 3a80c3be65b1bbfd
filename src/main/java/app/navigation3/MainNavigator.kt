/*
 * Both methods open MainActivity with the same flags and the same "open_url" extra, one through a
 * fragment and one through an activity host; keep the two intents in step.
 */
package app.navigation3

import android.content.Intent
import app.injection.ActivityHost
import app.navigation.api.MainNavigation
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.videocore.base.BaseFragment

class MainNavigator : MainNavigation {

    override fun openMyVideosFromFragment(fragment: BaseFragment) {
        val intent = Intent(fragment.j0(), MainActivity::class.java)
        // CLEAR_TOP brings an existing MainActivity in the task to the front and finishes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("open_url", "www.videostudio.example/home/myvideos")
        fragment.u0(intent)
    }

    override fun openMyVideos(activity: ActivityHost) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("open_url", "www.videostudio.example/home/myvideos")
        activity.startActivity(intent, null)
    }

}
