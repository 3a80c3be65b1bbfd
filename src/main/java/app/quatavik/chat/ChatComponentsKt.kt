/*
 * Compose building blocks for a script-input screen: a labeled switch, a two-stage typewriter
 * greeting, a scrollable row of topic chips, an animated list of thinking steps and a text input
 * bar. ThinkingSteps keeps a remembered list of visible steps and a done flag, and it passes both
 * to a ThinkingStepAdvancer. Each advancer runs as the finish callback of one TypewriterText line.
 * It either appends the next line or marks the sequence done. A LaunchedEffect watches these flags
 * and reports completion. ScriptInputBar focuses its field and shows the keyboard when it enters
 * composition, and it can show RecommendedTopics above the field.
 */
package app.quatavik.chat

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
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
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
import com.lanrovo.jalvomex.R
import app.ui.composables.ComposeSlotLambda
import app.di.factories.DefinitionFactory
import app.tordevan.ThinkingState
import app.components.AppTextField
import app.components.CharacterCounter
import app.components.SendButton
import app.components.StyledText
import app.components.TopicChip
import app.components.TypewriterText
import app.components.appTextFieldColors
import app.theme.accentColor

/**
 * ScriptInputBar passes this as the placeholder slot of its AppTextField.
 */
val placeholderContent = composableLambdaInstance(248628249, false, DefinitionFactory(13))

val sharedContent = composableLambdaInstance(186149914, false, DefinitionFactory(14))

val slotContent = composableLambdaInstance(1266892463, false, ComposeSlotLambda(9))

@Composable
fun EnhanceScriptSection(modifier: Modifier = Modifier, enabled: Boolean, onEnhanceScriptChange: (Boolean) -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.enhance_script),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
        // Removes the minimum touch target padding around the switch
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            Switch(
                checked = enabled,
                onCheckedChange = onEnhanceScriptChange
            )
        }
    }
}

@Composable
fun HeyUserGreeting(modifier: Modifier, userName: String) {
    // The flag is remembered without a key, so once the greeting has finished it stays true across
    // recompositions, even if userName changes.
    var isCreateVisible by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        TypewriterText(
            text = stringResource(R.string.hey_ai) + " " + userName + "!",
            startDelay = 500L,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.displayMedium,
            onFinished = { isCreateVisible = true }
        )
        // The second line is only composed after the greeting calls onFinished, so the two lines
        // type one after the other rather than together.
        if (isCreateVisible) {
            TypewriterText(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(R.string.create_ai_video),
                color = MaterialTheme.colorScheme.accentColor,
                style = MaterialTheme.typography.displayLarge
            )
        }
    }
}

@Composable
fun RecommendedTopics(modifier: Modifier = Modifier, onRecommendedTopicSelected: (String) -> Unit, list: List<String>) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        userScrollEnabled = list.isNotEmpty()
    ) {
        // Each chip captures its own tag, so the callback receives the exact string shown.
        items(list) { tag ->
            TopicChip(
                text = tag,
                onClick = { onRecommendedTopicSelected(tag) }
            )
        }
    }
}

@Composable
fun ThinkingSteps(
    modifier: Modifier,
    state: ThinkingState?,
    onThinkingCompleted: () -> Unit,
    items: List<String> = listOf(
        stringResource(R.string.ai_script_input_analyzing_inputs),
        stringResource(R.string.ai_script_input_understanding_vision),
        stringResource(R.string.ai_script_input_shaping_concept),
        stringResource(R.string.ai_script_input_optimizing_style),
        stringResource(R.string.ai_script_input_preparing_preview)
    )
) {
    // The list starts with the first item only, so items must not be empty because first() throws
    // on an empty list. The state is remembered without a key, so later changes to items do not
    // reset the visible steps.
    val thinkingSteps = remember { mutableStateOf(listOf(items.first())) }
    val done = remember { mutableStateOf(false) }
    // This is recomputed only when state changes, and it is true only for a non-null state whose
    // isInterrupt is set.
    val forceAdvance = remember(state) { state != null && state.isInterrupt }
    // Spreads roughly six seconds of typing over all characters of the steps
    val stepDelayMs = remember(items) {
        var totalLength = 0
        for (item in items) {
            totalLength += item.length
        }
        // Integer division gives, for example, 150 characters in total → 6000 / 150 = 40 ms per
        // character. More than 6000 characters in total yields 0 ms per character.
        if (totalLength > 0) 6000L / totalLength else 50L
    }
    // The effect restarts whenever either key changes. It calls onThinkingCompleted only when both
    // flags are true, so reaching the last step without an interrupt state does not trigger the
    // callback here.
    LaunchedEffect(done.value, forceAdvance) {
        if (forceAdvance && done.value) {
            onThinkingCompleted()
        }
    }
    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        StyledText(
            text = stringResource(R.string.ai_script_input_thinking),
            style = MaterialTheme.typography.displayMedium,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // When a line finishes, its advancer sets done if the text equals the last item. Otherwise
        // it appends the next item, or appends the last item directly under a forced advance. For
        // example, with five items and an interrupt, finishing index 0 appends items[4]. Its
        // finish then sets done and fires the completion effect.
        thinkingSteps.value.forEachIndexed { index, step ->
            TypewriterText(
                modifier = Modifier.padding(top = 12.dp),
                text = step,
                charDelay = stepDelayMs,
                color = MaterialTheme.colorScheme.surfaceBright,
                lineHeight = 21.sp,
                style = MaterialTheme.typography.displayLarge,
                onFinished = ThinkingStepAdvancer(step, items, forceAdvance, index, done, thinkingSteps)
            )
        }
    }
}

@Composable
fun ScriptInputBar(
    modifier: Modifier,
    value: TextFieldValue,
    showRecommended: Boolean,
    enabled: Boolean,
    recommendedList: List<String>,
    onValueChange: (TextFieldValue) -> Unit,
    sendClick: () -> Unit,
    onRecommendedTopicSelected: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, this runs once each time the bar enters composition. If no keyboard
    // controller is available, only focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    Column(modifier = modifier) {
        if (showRecommended) {
            RecommendedTopics(
                onRecommendedTopicSelected = onRecommendedTopicSelected,
                list = recommendedList
            )
        }
        // This field carries the focusRequester that the launch effect focuses. The send button's
        // enabled state and the character counter both come from the current value and flags that
        // the caller passes in.
        AppTextField(
            modifier = Modifier.focusRequester(focusRequester).padding(horizontal = 16.dp).fillMaxSize(),
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholderContent,
            trailingIcon = { SendButton(enabled = enabled, onClick = sendClick) },
            supportingText = { CharacterCounter(value = value) },
            textStyle = MaterialTheme.typography.headlineSmall,
            colors = appTextFieldColors()
        )
    }
}
