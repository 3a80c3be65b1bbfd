package maincontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import org.koin.compose.koinInject

/**
 * The Compose content of the main screen's fragment: the main navigation, which opens on the home
 * tab. Its navigation holder keeps the nav controller, a scope of this composition and the
 * session (NavHolder's settings). The app theme around it (app.theme2.ThemeDefaults.ThemeContent)
 * is not in the build yet.
 */
object MainComposeContent {
    val content: @Composable () -> Unit = {
        val appSettings = koinInject<SessionManager>()
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        val navHolder = remember(navController, coroutineScope, appSettings) {
            NavHolder(navController, coroutineScope, appSettings)
        }
        MainNavigation(navHolder, startDestination = TopLevelDestination.HOME)
    }
}
