package app.navigation

import aiavatarentry.HomeEntryPoint
import aiavatarnav.AvatarNavigator
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.actions2.LanrovoAppViewModel
import app.actions2.OpenPaywall as AppOpenPaywall
import app.actions2.OpenRedwoodProject as AppOpenRedwoodProject
import app.navigation.actions.OpenWelraTro
import app.navigation.host.MelnoVexRoute
import app.navigation3.AuthNavigator
import app.navigation5.ScreenAction
import app.network2.EditMode
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.projects2.WelraTroGeneratorScreen
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute
import com.lanrovo.feature.welratro.generator.navigation.WelraTroGeneratorRoute
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import welratro.WelraTroGeneratorViewModel

/**
 * More AI tools' routes on the main graph: the credits screen (MelnoVexListScreenRoute, registered
 * by the first commit's MelnoVexRoute; going back pops it) and the AI avatar generator
 * (WelraTroGeneratorRoute, opened from the home screen: its refill opens the credits screen, its
 * paywall the app's paywall, its voice's file the device's picker for audio, its made video's project the video editor
 * (Redwood); a video the credits don't cover is said in the low-credits notice, whose button goes to the refill).
 */
fun NavGraphBuilder.moreAiToolsGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    MelnoVexRoute(null, this, navController)
    composable<WelraTroGeneratorRoute> {
        val context = LocalContext.current
        val viewModel: WelraTroGeneratorViewModel = koinViewModel(parameters = { parametersOf(HomeEntryPoint) })
        var lowCredits by remember { mutableStateOf(false) }
        val voiceFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), viewModel::onVoiceFilePicked)
        val navigator = remember(navController, voiceFile) {
            object : AvatarNavigator {
                override fun openRefill() = navController.navigate(MelnoVexListScreenRoute.INSTANCE)

                override fun showLowCredits() {
                    lowCredits = true
                }

                override fun pickVoiceFile() = voiceFile.launch("audio/*")
            }
        }
        WelraTroGeneratorScreen(
            Modifier, viewModel, { navController.popBackStack() }, { navController.popBackStack() }, navigator,
            { AuthNavigator().launchAuth(context) },
            { reason ->
                navState.sendEffect(AppOpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.GEN_AI, PaywallReason.valueOf(reason))))
            },
            { projectId, _ -> navState.sendEffect(AppOpenRedwoodProject(projectId.toLong(), EditMode)) },
        )
        if (lowCredits) {
            AlertDialog(
                onDismissRequest = { lowCredits = false },
                confirmButton = {
                    TextButton({
                        lowCredits = false
                        viewModel.handleRefillAction()
                    }) { Text(stringResource(R.string.low_ai_credits_dialog_confirm_button_title)) }
                },
                title = { Text(stringResource(R.string.low_ai_credits_dialog_title)) },
                text = { Text(stringResource(R.string.low_ai_video_credits_subtitle)) },
            )
        }
    }
}

/** Opens the AI tool a home item's global action names here (the AI avatar generator); false for any other action. */
fun NavHostController.openMoreAiTool(action: ScreenAction): Boolean {
    when (action) {
        OpenWelraTro -> navigate(WelraTroGeneratorRoute.INSTANCE)
        else -> return false
    }
    return true
}
