package welratro.ui

import aiavatarstate.WelraTroGeneratorUiState
import ai.generation.QuaveRioQuality
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.avatar.generator.ItemModel
import app.avatar.generator.Speaker
import app.project.action.AudioSourceType
import com.lanrovo.jalvomex.R
import welratro.voice.AvatarPickerContent
import welratro.voice.OptionList
import welratro.voice.VoiceCloneContent

/*
 * The avatar generator screen's parts (missing from the tree; written from WelraTroGeneratorContent,
 * which lays them out): the top bar, the bottom bar with Generate, and the body's sections.
 */

/** Back, the title and, where the screen shows them, the user's credits, which open the refill. */
@Composable
fun WelraTroTopBar(onBackAction: () -> Unit, showCredits: Boolean, uiState: WelraTroGeneratorUiState, onCreditsClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBackAction) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back)) }
        Text(stringResource(R.string.ai_avatar_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        if (showCredits) {
            TextButton(onCreditsClick) { Text(stringResource(R.string.ai_avatar_credits, uiState.credits)) }
        }
    }
}

/** Generate, with the video's rough cost once a quality is picked; a spinner's place while one is made. */
@Composable
fun WelraTroBottomBar(uiState: WelraTroGeneratorUiState, onGenerateClick: () -> Unit) {
    Button(onGenerateClick, Modifier.fillMaxWidth().padding(16.dp), enabled = uiState.state.canGenerate && !uiState.state.isGenerating) {
        Text(stringResource(R.string.general_generate))
        uiState.creditCost?.let { Text(" ~$it") }
    }
}

/**
 * The avatar (the first commit's AvatarPickerContent: the user's own picture or the picked public
 * avatar, else the tiles that add one), the voice (the first commit's OptionList: the language's
 * speakers, or the user's voice clone, VoiceCloneContent), the speech and the quality.
 */
@Composable
fun WelraTroGeneratorBody(
    padding: PaddingValues,
    uiState: WelraTroGeneratorUiState,
    onAddAvatarClick: () -> Unit,
    onPublicAvatarsClick: () -> Unit,
    onRemoveAvatarClick: () -> Unit,
    onLanguageSelected: (ItemModel) -> Unit,
    onVoiceOptionSelected: (AudioSourceType) -> Unit,
    isSceneMode: Boolean,
    onSpeakerSelected: (Speaker) -> Unit,
    credits: Int,
    onAddVoiceFileClick: () -> Unit,
    onVoiceClonePlayClick: () -> Unit,
    onRemoveVoiceCloneClick: () -> Unit,
    onSpeechTextChanged: (TextFieldValue) -> Unit,
    onPlaySpeechClick: () -> Unit,
    onUpgradeInfoClick: () -> Unit,
    onQualitySelected: (QuaveRioQuality) -> Unit,
) {
    val state = uiState.state
    Column(
        Modifier.padding(padding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val side = Modifier.padding(horizontal = 16.dp)
        AvatarPickerContent(
            Modifier, state.selectedAvatar, state.userAvatarImage, state.selectedAspectRatio,
            onAddAvatarClick, onPublicAvatarsClick, onRemoveAvatarClick,
        )
        OptionList(Modifier, state.voiceOption, onVoiceOptionSelected)
        if (state.voiceOption == AudioSourceType.VoiceClone) {
            // The pause mark while the user's recording plays.
            val playing = state.voiceClone?.networkPath != null && state.playbackSource?.url == state.voiceClone.networkPath
            VoiceCloneContent(Modifier, state.voiceClone, playing, onAddVoiceFileClick, onVoiceClonePlayClick, onRemoveVoiceCloneClick)
        } else {
            Row(side, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                uiState.languages.forEach { language ->
                    FilterChip(language == state.selectedLanguage, { onLanguageSelected(language) }, { Text(language.name) })
                }
            }
            Text(stringResource(R.string.speaker), side, style = MaterialTheme.typography.titleMedium)
            Column(side, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                uiState.speakers.forEach { speaker ->
                    FilterChip(speaker.id == state.selectedSpeaker?.id, { onSpeakerSelected(speaker) }, { Text(speaker.name) })
                }
            }
        }
        OutlinedTextField(
            state.speechText.content, onSpeechTextChanged, side.fillMaxWidth(),
            label = { Text(stringResource(R.string.ai_avatar_speech)) },
        )
        Row(side, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.qualities.forEach { quality ->
                FilterChip(quality == state.selectedQuality, { onQualitySelected(quality) }, { Text(quality.calculatedQuality.name) })
            }
        }
    }
}
