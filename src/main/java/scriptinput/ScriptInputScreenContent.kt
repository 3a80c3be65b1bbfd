package scriptinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.context.findActivity
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.quatavik.QuataVikScreens
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The script input (`QuataVikInputRoute`'s content, as app/mivovia/navigation/NavHostContent names
 * it; missing from the tree, written from it over the tree's `QuataVikScreens`): the greeting, the
 * script and its enhance switch; Send shows the thinking, after which the video of the script is
 * asked for and [onGenerated] runs (the generator shows its progress). A refusal for credits shows the
 * insufficient-credits dialog, which opens the paywall.
 */
@Composable
fun ScriptInputScreenContent(
    onGenerated: () -> Unit,
    viewModel: ScriptInputViewModel = koinViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val paywallNavigator: PaywallNavigator = koinInject()
    LaunchedEffect(state.generatedHash) {
        if (state.generatedHash != null) onGenerated()
    }
    val status = state.status
    if (status != null) {
        QuataVikScreens.ThinkingProgress(Modifier, status, { viewModel.generate() })
    } else {
        Column(Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            QuataVikScreens.HeyAiHeader(Modifier.padding(horizontal = 16.dp), state.userName)
            QuataVikScreens.EnhanceScriptSection(Modifier, state.isEnhanceScript, viewModel::onEnhanceScriptChange)
            QuataVikScreens.ChatInputPanel(
                Modifier.fillMaxWidth().height(240.dp), state.script, false, state.script.text.isNotBlank(), emptyList(),
                viewModel::onScriptChange, { viewModel.send() }, {}, MAX_LENGTH,
            )
            state.errorMessage?.let { Text(it.ifEmpty { stringResource(R.string.general_somethingWrong) }) }
        }
    }
    if (state.showLowCredits) {
        AlertDialog(
            onDismissRequest = viewModel::dismissLowCredits,
            confirmButton = {
                TextButton({
                    viewModel.dismissLowCredits()
                    val data = PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.AI_TEMPLATES, PaywallReason.REFILL)
                    paywallNavigator.openPaywall(context.findActivity(), analyticsData = data)
                }) { Text(stringResource(R.string.low_ai_credits_dialog_confirm_button_title)) }
            },
            title = { Text(stringResource(R.string.low_ai_credits_dialog_title)) },
            text = { Text(stringResource(R.string.low_ai_video_credits_subtitle)) },
        )
    }
}

/** The longest script the input takes (a longer one is flagged, as `ChatInputPanel` counts it). */
private const val MAX_LENGTH = 300
