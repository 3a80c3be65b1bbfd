package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.context.findActivity
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.feature.jalrobex.JalroBexMode
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The content of the AI video generator's route (JalroBexRoute, as app/jalrobex/JalroBexNavHost
 * registers it): the generator of the route's mode, back going to [onBack], My videos to
 * [navigateToMyVideos]. Help ([openHelpAndSupport]) is offered by screens that are not in the build.
 */
fun jalroBexContent(
    onBack: () -> Unit,
    openHelpAndSupport: () -> Unit,
    navigateToMyVideos: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    JalroBexScreen(entry.toRoute<JalroBexRoute>().mode, navigateToMyVideos)
}

/**
 * The AI video generator: a prompt and Generate; once the video is made, it is among the user's
 * projects, where "go to my projects" leads. A refusal for credits shows the insufficient-credits
 * dialog, whose confirmation opens the paywall.
 */
@Composable
fun JalroBexScreen(
    mode: JalroBexMode,
    navigateToMyVideos: () -> Unit,
    viewModel: GenAiStoryViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val paywallNavigator: PaywallNavigator = koinInject()
    val title = when ((mode as? JalroBexMode.GenAi)?.type) {
        GenAiType.LONG_AI_VIDEO -> R.string.home_item_long_ai_video
        GenAiType.AI_MUSIC_VIDEO -> R.string.home_item_ai_music_video
        null -> R.string.home_item_mivo_via
    }
    Column(Modifier.fillMaxSize().padding(16.0f.dp)) {
        Text(stringResource(title))
        OutlinedTextField(state.prompt, viewModel::onPromptChange, Modifier.fillMaxWidth())
        Button({ viewModel.generate() }, enabled = viewModel.canGenerate) {
            Text(stringResource(R.string.general_generate))
        }
        if (state.isGenerating) {
            Text(stringResource(R.string.generating_ai_video))
        }
        state.errorMessage?.let { Text(it.ifEmpty { stringResource(R.string.general_somethingWrong) }) }
        if (state.projectId != null) {
            Button(navigateToMyVideos) { Text(stringResource(R.string.gen_ai_go_to_my_projects)) }
        }
    }
    if (state.showLowCredits) {
        AlertDialog(
            onDismissRequest = viewModel::dismissLowCredits,
            confirmButton = {
                TextButton({
                    viewModel.dismissLowCredits()
                    val analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.GEN_AI, PaywallReason.GEN_AI_INSUFFICIENT_CREDITS_DIALOG)
                    paywallNavigator.openPaywall(context.findActivity(), analyticsData = analyticsData)
                }) { Text(stringResource(R.string.low_ai_credits_dialog_confirm_button_title)) }
            },
            title = { Text(stringResource(R.string.low_ai_credits_dialog_title)) },
            text = { Text(stringResource(R.string.low_ai_video_credits_subtitle)) },
        )
    }
}
