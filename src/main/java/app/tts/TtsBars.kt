/*
 * Three stateless composables for the text-to-speech screen: a title bar, a bottom bar with the
 * credits line and the generate button, and the tone picker. Each reads a TtsViewState and reports
 * taps and edits only through its callbacks, so whoever owns the state (TtsViewModel here) decides
 * what changes. Apart from the tone row's scroll position, they keep no state of their own.
 */
package app.tts

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.upgrade.TtsViewState
import com.lanrovo.feature.tts.model.UpgradeOption
import com.lanrovo.jalvomex.R
import tts.models.ToneModel

/** The text-to-speech screen's title bar, with its close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TtsTopBar(onClickClose: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.tts_title)) },
        navigationIcon = {
            IconButton(onClick = onClickClose) {
                // The close icon's description comes from a string resource so screen readers can
                // announce it.
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.tts_close))
            }
        },
    )
}

/**
 * The screen's bottom bar: the user's minutes of speech, with the action they offer when low
 * (upgrade or contact support), and the generate button (it hides the keyboard), enabled once a
 * speaker is picked and there is text; a progress shows while the speech is made.
 */
@Composable
fun TtsBottomBar(
    state: TtsViewState,
    keyboardController: SoftwareKeyboardController?,
    onClickGenerateSpeech: () -> Unit,
    onUpgradeActionClick: (UpgradeOption) -> Unit,
) {
    // The credits row sits above the generate button, and both share the 16dp padding.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Credits stay null until TtsViewModel.loadCredits loads them, and that happens only for a
        // signed-in user, so until then no credits row is shown.
        state.credits?.let { credits ->
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // A null minutes value (no credits, or less than one minute) uses the message with
                // no placeholder; otherwise the rounded minutes fill it, e.g. 3 for 200 seconds.
                val message = if (credits.minutes == null) stringResource(credits.message) else stringResource(credits.message, credits.minutes)
                Text(message, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                // No action is set once five or more minutes remain, so the row then shows only
                // the text.
                credits.action?.let { action ->
                    TextButton(onClick = { onUpgradeActionClick(action) }) {
                        Text(
                            stringResource(
                                when (action) {
                                    UpgradeOption.UPGRADE -> R.string.tts_upgrade
                                    UpgradeOption.CONTACT_US -> R.string.general_contactSupport
                                }
                            )
                        )
                    }
                }
            }
        }
        // The button is disabled under the same guards that onClickGenerateSpeech checks, and the
        // keyboard is hidden before the request starts.
        Button(
            onClick = {
                keyboardController?.hide()
                onClickGenerateSpeech()
            },
            enabled = !state.isGenerating && state.selectedSpeaker != null && state.text.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // While generating, the button is disabled and shows a spinner in front of its
            // unchanged label, so a second request can't start.
            if (state.isGenerating) {
                CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp).padding(2.dp))
            }
            Text(stringResource(R.string.redwood_tts_generate_speech))
        }
    }
}

/** The tones of a speaker that supports them, one chip each, and the instruction said with them (editable). */
@Composable
fun ToneOptions(state: TtsViewState, onToneClick: (ToneModel) -> Unit, onInstructionChange: (String) -> Unit) {
    // The 28dp top padding separates the tone block from whatever sits above it.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 28.dp)) {
        Text(
            text = stringResource(R.string.tone),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // The row scrolls sideways, so any number of tones fits on one line.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip is selected only when it equals selectedTone; a null selectedTone leaves
            // every chip unselected.
            state.tones.forEach { tone ->
                FilterChip(selected = tone == state.selectedTone, onClick = { onToneClick(tone) }, label = { Text(tone.name) })
            }
        }
        // Each edit goes to onInstructionChange, where the view model picks the tone whose
        // instructions equal the text, so typing a tone's exact text selects its chip again.
        OutlinedTextField(
            value = state.instruction,
            onValueChange = onInstructionChange,
            label = { Text(stringResource(R.string.tts_instruction)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
    }
}
