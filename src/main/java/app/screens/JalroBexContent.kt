package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import app.di6.VoiceOverTypeSelector
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import mivovia.sync.GenAiSyncEffect
import mivovia.sync.JalroBexViewModel
import mivovia.sync.loadRecommendedTopics
import mivovia.sync.onEnhanceScriptChange
import mivovia.sync.onPromptChange
import mivovia.sync.onRecommendedTopicSelected
import mivovia.sync.submit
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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import app.musiclibrary.MusicLibraryItem
import kotlinx.coroutines.flow.filterNotNull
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
 * [navigateToMyVideos]. A template-based video's prompt is its topic, whose video is made on the
 * topic's screens ([openMivoVia], `MivoViaRoute`); a video of the user's own script on the script
 * input ([openScriptInput], `QuataVikInputRoute`); a music video's song in the music library
 * ([openMusicLibrary], `MusicLibraryRoute`). Help ([openHelpAndSupport]) is offered by screens
 * that are not in the build.
 */
fun jalroBexContent(
    onBack: () -> Unit,
    openHelpAndSupport: () -> Unit,
    navigateToMyVideos: () -> Unit,
    openMivoVia: (MivoViaRoute) -> Unit = {},
    openScriptInput: () -> Unit = {},
    openMusicLibrary: () -> Unit = {},
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (val mode = entry.toRoute<JalroBexRoute>().mode) {
        JalroBexMode.TemplateBased -> AiVideoGeneratorScreen(openMivoVia, openScriptInput, navigateToMyVideos)
        else -> JalroBexScreen(mode, navigateToMyVideos, entry.savedStateHandle, openMusicLibrary)
    }
}

/**
 * The AI video generator in its template-based mode, on the tree's `JalroBexViewModel`: the user's
 * greeting, the recommended topics, the prompt (a topic) and whether its script is to be enhanced;
 * Send analyses it (`SubmitMivoViaAction`) and opens the topic's screens. Below, the videos being
 * made (from a topic or a script), each with its progress as the socket tells of it (`MivoViaHashDto`) and, once made, the way
 * to the user's projects.
 */
@Composable
fun AiVideoGeneratorScreen(
    openMivoVia: (MivoViaRoute) -> Unit,
    openScriptInput: () -> Unit,
    navigateToMyVideos: () -> Unit,
    viewModel: JalroBexViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsState().value
    val generations = viewModel.generator.generations.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.loadRecommendedTopics()
        viewModel.effectFlow.collect { effect ->
            if (effect is GenAiSyncEffect.PromptAnalyzed) openMivoVia(MivoViaRoute(effect.data.prompt, effect.data.enhanceScript))
        }
    }
    Column(Modifier.fillMaxSize().padding(16.0f.dp), verticalArrangement = Arrangement.spacedBy(12.0f.dp)) {
        Text("${stringResource(R.string.hey_ai)} ${state.userName.orEmpty()}!")
        Text(stringResource(R.string.create_ai_video))
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.0f.dp)) {
            state.recommendedTopics.forEach { topic ->
                SuggestionChip({ viewModel.onRecommendedTopicSelected(topic.topic) }, { Text(topic.topic) })
            }
        }
        OutlinedTextField(state.inputTopicValue.text, viewModel::onPromptChange, Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.enhance_script))
            Switch(state.isEnhanceScript, viewModel::onEnhanceScriptChange)
        }
        Button({ viewModel.submit() }, enabled = state.inputTopicValue.text.isNotBlank()) {
            Text(stringResource(R.string.create_ai_video))
        }
        TextButton(openScriptInput) { Text(stringResource(R.string.ai_video_from_script)) }
        generations.forEach { generation ->
            Text(generation.title)
            if (generation.isCompleted) {
                Button(navigateToMyVideos) { Text(stringResource(R.string.gen_ai_go_to_my_projects)) }
            } else {
                GeneratingProgress(generation.progress)
            }
        }
    }
}

/**
 * A video's progress as the generating screen (`ShowGeneratingScreen`) shows it: what is being done
 * (under 30 generating, under 60 the audio, under 80 the project's data, then rendering) over a bar.
 */
@Composable
fun GeneratingProgress(progress: Int) {
    val message = when {
        progress < 30 -> R.string.generating_ai_video
        progress < 60 -> R.string.downloading_audio
        progress < 80 -> R.string.patching_project_data
        else -> R.string.start_screen_rendering
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.0f.dp)) {
        Text(stringResource(message))
        LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth())
    }
}

/**
 * The AI video generator: a prompt and Generate; once the video is made, it is among the user's
 * projects, where "go to my projects" leads. A music video's song is picked in the music library
 * ([openMusicLibrary]), whose track comes back under the entry's saved state ([results], as
 * NavActions 0 puts it there), taken once. A refusal for credits shows the insufficient-credits
 * dialog, whose confirmation opens the paywall.
 */
@Composable
fun JalroBexScreen(
    mode: JalroBexMode,
    navigateToMyVideos: () -> Unit,
    results: SavedStateHandle,
    openMusicLibrary: () -> Unit,
    viewModel: GenAiStoryViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    val state = viewModel.uiState.collectAsState().value
    LaunchedEffect(results) {
        results.getStateFlow<MusicLibraryItem?>(MUSIC_SELECTION, null).filterNotNull().collect { music ->
            results[MUSIC_SELECTION] = null
            viewModel.selectSong(music)
        }
    }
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
        if (viewModel.isMusicVideo) {
            // The song: the music library's track, its name shown once picked (another tap changes it).
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(openMusicLibrary) { Text(stringResource(R.string.reference_media_add_music)) }
                state.song?.let { TextButton(openMusicLibrary) { Text(it.name) } }
            }
        }
        // The voice-over type: lip sync is offered (the models' capability that would say
        // otherwise is not served); its characters speak with the speaker picked.
        VoiceOverTypeSelector(Modifier, state.voiceOverType, true, viewModel::onVoiceOverTypeSelected)
        if (state.voiceOverType == GenAiVoiceOverType.LIP_SYNC) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.0f.dp)) {
                state.speakers.forEach { speaker ->
                    FilterChip(speaker.id == state.zenreVelSpeech.speakerId, {
                        viewModel.onZenreVelSpeakerSelected(speaker.id, state.zenreVelSpeech.langCode)
                    }, { Text(speaker.name) })
                }
            }
        }
        Button({ viewModel.generate() }, enabled = viewModel.canGenerate) {
            Text(stringResource(R.string.general_generate))
        }
        if (state.isGenerating) {
            // Its progress as the generating screen shows it (the socket's story events).
            GeneratingProgress(state.progress ?: 0)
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

/** The key the music library's track comes back under (NavActions 0). */
private const val MUSIC_SELECTION = "ai_video_music_selection_result"
