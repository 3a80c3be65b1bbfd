/*
 * Builds the image-to-video generator screen in Compose and carries its route's mode across
 * navigation. QuaveRioScreen gets its view model from Koin, with the route's mode as the creation
 * parameter. It collects the view model's state and generation flows and turns every tap into a
 * call on the view model, so the only choice the screen itself keeps is the selected tab.
 * ChoiceRow draws each list of options as a row of chips. QuaveRioModeType, registered through
 * typeMap, writes the mode into navigation arguments as URI-encoded JSON and reads it back.
 */
package quaverio

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import app.history.historyScreen
import dialog.DialogQueueHost
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import app.context.findActivity
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import coil.compose.AsyncImage
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.jalvomex.R
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The image-to-video screen of the main graph's QuaveRioRoute (app/navgraph/RouteContent.kt kind 5
 * names it): in the Animate mode the picture being animated, a prompt, the AI video models with the
 * chosen model's lengths, the chosen length's qualities and the model's ratios, Generate, and the
 * finished clip, whose picture opens it in the preview player ([onPreview]). A refusal for credits
 * asks for a refill; its confirmation opens the paywall for the refill, as the flow's refill check
 * does for a user without a subscription.
 */
object QuaveRioScreens {

    /** The route's mode goes as its JSON form. */
    @JvmField
    val typeMap: Map<KType, NavType<*>> = mapOf(typeOf<QuaveRioMode>() to QuaveRioModeType)

    /**
     * The default view model is resolved from Koin with route.mode passed as its parameter; a
     * caller can supply its own instance instead.
     */
    @Composable
    fun QuaveRioScreen(
        route: QuaveRioRoute,
        onPreview: (String) -> Unit,
        viewModel: QuaveRioGeneratorViewModel = koinViewModel(parameters = { parametersOf(route.mode) }),
    ) {
        // Both flows are read as plain snapshots, and each emission recomposes the screen with the
        // new values.
        val state = viewModel.state.collectAsState().value
        val generation = viewModel.generation.collectAsState().value
        val context = LocalContext.current
        // Resolved from Koin during composition; only the refill dialog at the end uses it.
        val paywallNavigator: PaywallNavigator = koinInject()
        // The generator's two tabs, as the tree's generator pager (app/quaverio/ui/PagerContent)
        // has them: Generate, and the user's AI clips (the tree's history page,
        // app/history/HistoryComposables).
        var tab by rememberSaveable { mutableIntStateOf(0) }
        // Remembered outside the tab switch, so the history list keeps its scroll position when
        // the user goes to Generate and back.
        val historyListState = rememberLazyListState()
        Column(Modifier.fillMaxSize()) {
            TabRow(tab) {
                Tab(tab == 0, { tab = 0 }, text = { Text(stringResource(R.string.text_to_image_tab_generate)) })
                Tab(tab == 1, { tab = 1 }, text = { Text(stringResource(R.string.text_to_image_tab_history)) })
            }
            // On tab 1 the history screen replaces the form. Re-create copies a clip's prompt into
            // the generator, where onPromptChange cuts it to the model's limit, and then switches
            // back to tab 0.
            if (tab == 1) {
                DialogQueueHost {
                    historyScreen(
                        reCreate = { item ->
                            viewModel.onPromptChange(item.prompt.orEmpty())
                            tab = 0
                        },
                        historyListState = historyListState,
                        scrollToGenerate = { tab = 0 },
                        continueInVideoEditor = {},
                        navigateToDetail = {},
                    )
                }
                // Leaves only the outer Column, so the form is not composed on the history tab,
                // while the low-credits dialog after the Column can still appear.
                return@Column
            }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.0f.dp)) {
            Text(stringResource(R.string.ai_video_generator))
            // The picture being animated (the Animate mode): the clip's first frame.
            state.startFrame?.let { frame ->
                AsyncImage(frame.networkPath ?: frame.uri.toString(), stringResource(R.string.ai_components_start_frame), Modifier.fillMaxWidth().height(160.0f.dp))
            }
            // Every keystroke goes through onPromptChange, which cuts the text to the chosen
            // model's promptMaxLength, so characters typed past the limit never show.
            OutlinedTextField(state.inputPromptValue.text, viewModel::onPromptChange, Modifier.fillMaxWidth())
            // The AI video models, the chosen model's lengths, the chosen length's qualities and the
            // model's ratios.
            ChoiceRow(state.aiModels, state.selectedModel, { it.name }, viewModel::onModelSelected)
            // Each row depends on the selection above it: with no model there are no lengths, and
            // with no length there are no qualities, because orEmpty turns a null list into an
            // empty row.
            ChoiceRow(state.selectedModel?.videoOptions.orEmpty(), state.selectedOption, { "${it.duration}s" }, viewModel::onOptionSelected)
            ChoiceRow(state.selectedOption?.qualities.orEmpty(), state.selectedQuality, { it.calculatedQuality.name }, viewModel::onQualitySelected)
            // Auto comes first, then the ratios parsed from the chosen model's names. Each chip
            // shows the ratio's status text resolved against the context, or its name when that
            // text is null.
            ChoiceRow(QuaveRioGeneratorViewModel.aspectRatios(state.selectedModel), state.selectedAspectRatio, { it.status.asString(context) ?: it.name }, viewModel::onAspectRatioSelected)
            // Disabled while the prompt is blank and while isGenerating is set. generate sets that
            // flag itself, and it stays set until a later generation value replaces it.
            Button({ viewModel.generate() }, enabled = state.inputPromptValue.text.isNotBlank() && !generation.isGenerating) {
                Text(stringResource(R.string.general_generate))
            }
            if (generation.isGenerating) {
                Text(stringResource(R.string.generating_ai_video))
            }
            // An empty message, which the view model stores when a failure carries no text, shows
            // the generic something-wrong string instead.
            generation.errorMessage?.let { Text(it.ifEmpty { stringResource(R.string.general_somethingWrong) }) }
            // Tapping the finished clip's picture passes its video URL to onPreview; a clip
            // without a URL ignores the tap.
            generation.clip?.let { clip ->
                AsyncImage(clip.thumbnail, clip.prompt, Modifier.fillMaxWidth().clickable { clip.videoUrl?.let(onPreview) })
            }
        }
        }
        // Drawn outside the form Column, so it can appear on either tab.
        if (generation.showLowCredits) {
            AlertDialog(
                onDismissRequest = viewModel::dismissLowCredits,
                confirmButton = {
                    TextButton({
                        // The flag is cleared first, so the dialog closes as the paywall opens.
                        viewModel.dismissLowCredits()
                        // The analytics record the mode's paywall source, the image-to-video tool,
                        // and refill as the reason.
                        val analyticsData = PaywallAnalyticsData(route.mode.getPaywallAnalyticsSource(), PaywallTool.IMAGE_TO_VIDEO, PaywallReason.REFILL)
                        paywallNavigator.openPaywall(context.findActivity(), analyticsData = analyticsData)
                    }) { Text(stringResource(R.string.low_ai_credits_dialog_confirm_button_title)) }
                },
                title = { Text(stringResource(R.string.low_ai_credits_dialog_title)) },
                text = { Text(stringResource(R.string.low_ai_video_credits_subtitle)) },
            )
        }
    }

    /** One of [choices] to pick, [selected] marked. */
    @Composable
    private fun <T> ChoiceRow(choices: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) {
        // Scrolls sideways, so a long list such as many models stays on one line.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.0f.dp)) {
            // A chip is marked when it equals selected, so a null selection marks none, and a
            // selection equal to no item of choices marks none either.
            choices.forEach { choice -> FilterChip(choice == selected, { onSelect(choice) }, { Text(label(choice)) }) }
        }
    }
}

/**
 * false is isNullableAllowed, so the route's mode argument cannot be null.
 */
internal object QuaveRioModeType : NavType<QuaveRioMode>(false) {
    override fun put(bundle: Bundle, key: String, value: QuaveRioMode) {
        // Stored in the bundle in the same encoded form used in the route string, so get can
        // decode it with parseValue.
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): QuaveRioMode? = bundle.getString(key)?.let(::parseValue)

    /**
     * Reverses serializeAsValue: URI-decode first, then parse the JSON with the mode's serializer.
     * Malformed text throws from the JSON decoder.
     */
    override fun parseValue(value: String): QuaveRioMode = Json.decodeFromString(QuaveRioMode.serializer(), Uri.decode(value))

    /**
     * The JSON is URI-encoded, so characters in it such as slash, question mark and ampersand
     * cannot break the route's path or query.
     */
    override fun serializeAsValue(value: QuaveRioMode): String = Uri.encode(Json.encodeToString(QuaveRioMode.serializer(), value))
}
