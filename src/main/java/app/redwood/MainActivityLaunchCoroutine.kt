/*
 * Drives MainActivity's start-up sequence. A splash clip plays from the bundled asset on the
 * activity's player. The navigation setup then stops and releases that player, installs the main
 * graph and passes the launch intent to handleIntent. Because the player is released in that
 * second step, the clip must be started first.
 */
package app.redwood

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.navigation.findNavController
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch

internal class MainActivityLaunchCoroutine(private val activity: MainActivity) {

    /* ---------- Splash clip --------------------------------------------- */

    fun playLaunchVideo() = with(activity) {
        val uri = Uri.parse("asset:///launch_screen.mp4")
        val item = MediaItem.fromUri(uri)
        player.setMediaItem(item)
        player.prepare()
        player.play()
    }

    /* ---------- Navigation ---------------------------------------------- */

    fun setUpNavigation() = with(activity) {
        /* Tear-down splash player */
        lifecycleScope.launch {
            player.stop(); player.release()
        }

        /* Set the main navigation graph */
        val navController = binding.mainContainer.findNavController()
        navController.setGraph(navController.navInflater.inflate(R.navigation.nav_main), null)

        /* Handle the launch intent */
        val launchIntent: Intent = intent
        lifecycleScope.launch { handleIntent(launchIntent) }

        // Registered after the graph is set, so every later draw of the container hides the
        // branding again.
        binding.mainContainer.viewTreeObserver.addOnDrawListener(BrandingHideDrawListener(activity))
    }
}
