/*
 * Compose building blocks for an AI script input screen: a typed greeting header, an
 * enhance-script switch, suggestion chips, a "thinking" step list and a chat-style input panel.
 * ThinkingProgress keeps the visible steps in remembered state. It hands each step's
 * ProgressIndicator a ThinkingStepClick callback, which appends the next step, jumps to the last
 * step once analysis is done, or sets a stop flag on the last step. ChatInputPanel shows
 * RecommendedTopics above its field when asked, and asks for focus and the keyboard each time the
 * lifecycle reaches RESUMED.
 */
package app.quatavik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ai.video.actions.AnalysisStatus
import app.ui.components.LabeledTextField
import app.ui.components.ProgressIndicator
import app.ui.components.StyledTextInput
import app.ui.components.textFieldColors
import app.ui.theme.textAccent
import app.ui.theme.textSecondary
import app.ui.theme.textTertiary
import com.lanrovo.jalvomex.R

object QuataVikScreens {

    /**
     * The switch only shows the caller's enabled value, so it appears to toggle only if the caller
     * feeds the new value from onEnhanceScriptChange back in.
     */
    @Composable
    fun EnhanceScriptSection(
        modifier: Modifier, enabled: Boolean,
        onEnhanceScriptChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.enhance_script),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.textSecondary
            )
            // Drops the default minimum touch size around the switch
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                Switch(checked = enabled, onCheckedChange = onEnhanceScriptChange)
            }
        }
    }

    @Composable
    @JvmStatic fun HeyAiHeader(modifier: Modifier, userName: String) {
        // Joins the resource text, a space, the user name and "!"; an empty name still leaves the
        // space before the "!".
        val greetingText = "${stringResource(R.string.hey_ai)} $userName!"
        val style = MaterialTheme.typography.displayMedium
        val titleColor = MaterialTheme.colorScheme.onSurface
        // Starts false and becomes true only when the first indicator invokes onClick; nothing
        // sets it back, so the second line stays once shown.
        var showText by remember { mutableStateOf(false) }

        Column(modifier = modifier) {

            ProgressIndicator(
                text = greetingText,
                startDelay = 500L,
                color = titleColor,
                style = style,
                onClick = { showText = true })

            if (showText) {
                ProgressIndicator(
                    modifier = Modifier.padding(top = 12.dp),
                    text = stringResource(R.string.create_ai_video),
                    color = MaterialTheme.colorScheme.textAccent,
                    style = MaterialTheme.typography.displayLarge)
            }
        }
    }

    @Composable
    fun RecommendedTopics(
        modifier: Modifier,
        topics: List<String>,
        onRecommendedTopicSelected: (String) -> Unit
    ) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            userScrollEnabled = topics.isNotEmpty()
        ) {
            // No item key is given, so two equal topic strings become two separate chips that each
            // report the same string.
            items(topics) { topic ->
                SuggestionChip(
                    onClick = { onRecommendedTopicSelected(topic) },
                    label = { Text(text = topic) }
                )
            }
        }
    }


    /**
     * The default steps are resolved through stringResource on each composition, so they follow
     * the current locale.
     */
    @Composable
    fun ThinkingProgress(
        modifier: Modifier,
        status: AnalysisStatus?,
        onThinkingCompleted: () -> Unit,
        thinkingItems: List<String> = listOf(
            stringResource(R.string.ai_script_input_analyzing_inputs),
            stringResource(R.string.ai_script_input_understanding_vision),
            stringResource(R.string.ai_script_input_shaping_concept),
            stringResource(R.string.ai_script_input_optimizing_style),
            stringResource(R.string.ai_script_input_preparing_preview)
        )
    ) {
        val itemState = remember {
            // Remembered without keys, so it holds only the first step from the first composition
            // and ignores later changes to thinkingItems; first() throws if the list is empty.
            mutableStateOf(listOf(thinkingItems.first()))
        }

        // Set only by ThinkingStepClick when the last step's callback runs; while false, a done
        // status makes the next callback append the last step.
        val isStopped = remember { mutableStateOf(false) }

        // A null status counts as not done.
        val isDone = status?.done == true

        // Total characters across all steps, used to spread a fixed typing budget.
        val maxLength = thinkingItems.sumOf { it.length }

        // Integer division, for example 6000 / 150 characters gives 40 per character; more than
        // 6000 characters gives 0, and all-empty steps fall back to 50.
        val itemDelay = if (maxLength > 0) (6000L / maxLength) else 50L

        // Reruns whenever the analysis status changes. Completion is reported once the status is
        // done, whether or not the last step has already typed and set the stop flag.
        LaunchedEffect(isDone) {
            if (isDone) {
                onThinkingCompleted()
            }
        }

        Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            LabeledTextField(
                text = stringResource(R.string.ai_script_input_thinking),
                style = MaterialTheme.typography.displayMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Renders every step shown so far; the list grows only through ThinkingStepClick.
            itemState.value.forEachIndexed { index, text ->
                ProgressIndicator(
                    modifier = Modifier.padding(top = 12.dp),
                    text = text,
                    charDelay = itemDelay,
                    color = MaterialTheme.colorScheme.textTertiary,
                    fontSize = 21.sp,
                    style = MaterialTheme.typography.displayLarge,
                    onClick = remember(text, thinkingItems, isDone, index) {
                        // Keyed on isDone so the callback is rebuilt with the new value when
                        // analysis finishes. With five steps, index 1 appends index 2 while not
                        // done. Once done, with the stop flag unset, it appends the fifth step
                        // instead. The fifth step's callback sets the stop flag.
                        ThinkingStepClick(text, thinkingItems, isDone, index, isStopped, itemState)
                    }
                )
            }
        }
    }

    /**
     * Held once at object level, so each recomposition passes the same placeholder lambda.
     */
    private val inputFieldSlot: @Composable () -> Unit = {
        Text(text = stringResource(R.string.ai_script_input_placeholder))
    }

    @Composable
    fun ChatInputPanel(
        modifier: Modifier,
        mediaItem: TextFieldValue,
        showTopics: Boolean,
        enabled: Boolean,
        topics: List<String>,
        onValueChange: (TextFieldValue) -> Unit,
        sendClick: () -> Unit,
        onRecommendedTopicSelected: (String) -> Unit,
        maxLength: Int
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Remembered so that requestFocus in the effect targets the same instance that the text
        // field's focusRequester modifier is attached to.
        val focusRequester = remember { FocusRequester() }

        val keyboardController = LocalSoftwareKeyboardController.current

        // Focuses the input and opens the keyboard whenever the screen is resumed
        LaunchedEffect(lifecycleOwner) {
            // Runs the block again every time the owner re-enters RESUMED, so returning to the
            // screen focuses the field again; if no keyboard controller is available, only focus
            // is requested.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
        }

        Column(modifier = modifier) {
            // The chip row is composed only when showTopics is true.
            if (showTopics) {
                RecommendedTopics(
                    Modifier,
                    topics,
                    onRecommendedTopicSelected
                )
            }
            // Text over the limit is still accepted and only flagged: with maxLength 200, 205
            // characters shows an error and "205/200", while exactly 200 is not an error.
            val isError = mediaItem.text.length > maxLength
            StyledTextInput(
                modifier = Modifier.focusRequester(focusRequester).padding(horizontal = 16.dp).fillMaxSize(),
                value = mediaItem,
                onValueChange = onValueChange,
                isError = isError,
                inputFieldSlot = inputFieldSlot,
                leadingSlot = {
                    IconButton(onClick = sendClick, enabled = enabled) {
                        // The send button's enabled state comes only from enabled, independent of
                        // isError.
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                    }
                },
                trailingSlot = { Text(text = "${mediaItem.text.length}/$maxLength") },
                style = MaterialTheme.typography.headlineSmall,
                colors = textFieldColors()
            )
        }
    }
}
