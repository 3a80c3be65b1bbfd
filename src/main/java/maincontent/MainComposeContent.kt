package maincontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.ComposeUiUtils
import app.navigation.NavHolder
import app.settings2.AppSettings
import app.theme2.ThemeDefaults
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import org.koin.compose.koinInject

/**
 * The Compose content of the main screen's fragment: the app theme around the main navigation,
 * which opens on the home tab. Its navigation holder keeps the nav controller, a scope of this
 * composition and the app settings.
 */
object MainComposeContent {
    val content: @Composable () -> Unit = {
        val appSettings = koinInject<AppSettings>()
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        val navHolder = remember(navController, coroutineScope, appSettings) {
            NavHolder(navController, coroutineScope, appSettings)
        }
        ThemeDefaults.ThemeContent(
            rememberComposableLambda(-1830051446, true, @Composable {
                ComposeUiUtils.MainNavigation(navHolder, startDestination = TopLevelDestination.HOME)
            }),
            currentComposer,
            6,
        )
    }
}
