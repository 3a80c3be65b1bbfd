/*
 * Runs one of three launch steps as a coroutine, chosen by kind. Kind 0 plays the bundled launch
 * video on the activity's launch player. Kind 1 stops and releases that player. Any other kind
 * starts kind 1 as its own coroutine, installs the main navigation graph, hands the activity's
 * intent to an IntentLaunchTask, and hides the branding on the next draw of the nav host.
 */
package app.redwood.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.intents.IntentLaunchTask
import app.playback.events.MediaItemFactory
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivityLaunchCoroutine(
    val activity: MainActivity,
    val kind: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val uri = Uri.parse("asset:///launch_screen.mp4")
                activity.launchPlayer().setMediaItem(MediaItemFactory.fromUri(uri))
                activity.launchPlayer().prepare()
                activity.launchPlayer().play()
            }
            1 -> {
                // stop is called before release, and the player is not touched again in this
                // branch after release.
                activity.launchPlayer().stop()
                activity.launchPlayer().release()
            }
            else -> {
                activity.lifecycleScope.launch(block = MainActivityLaunchCoroutine(activity, 1))
                val navController = Navigation.findNavController(activity.binding().navHostContainer)
                navController.setGraph(navController.navInflater.inflate(R.navigation.nav_main), null)
                val intent = activity.intent
                activity.lifecycleScope.launch(block = IntentLaunchTask(intent, activity, 8))
                activity.binding().navHostContainer.viewTreeObserver.addOnDrawListener(BrandingHideDrawListener(activity))
            }
        }
    }
}
