package welratro.ui

import aiavatarstate.WelraTroGeneratorUiState
import ai.generation.QuaveRioQuality
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import app.welratro.model.AvatarSize
import coil.compose.AsyncImage
import com.lanrovo.jalvomex.R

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
 * The avatar (the picked one's picture, or the public avatars' button; its aspect ratio), the voice
 * (the language's speakers, or the user's voice clone), the speech and the quality.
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
        Modifier.padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val avatar = state.selectedAvatar
        if (avatar == null) {
            OutlinedButton(onPublicAvatarsClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_avatar_public_avatars)) }
        } else {
            val picture = if (state.selectedAspectRatio == AvatarSize.PORTRAIT) avatar.portraitThumbnail else avatar.landscapeThumbnail
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(picture, stringResource(R.string.ai_avatar_title), Modifier.width(90.dp).height(120.dp).clickable(onClick = onPublicAvatarsClick))
                TextButton(onRemoveAvatarClick) { Text(stringResource(R.string.general_delete)) }
            }
        }
        Text(stringResource(R.string.ai_avatar_voice_options), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            uiState.languages.forEach { language ->
                FilterChip(language == state.selectedLanguage, { onLanguageSelected(language) }, { Text(language.name) })
            }
        }
        Text(stringResource(R.string.speaker), style = MaterialTheme.typography.titleMedium)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            uiState.speakers.forEach { speaker ->
                FilterChip(speaker.id == state.selectedSpeaker?.id, { onSpeakerSelected(speaker) }, { Text(speaker.name) })
            }
        }
        OutlinedTextField(
            state.speechText.content, onSpeechTextChanged, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.ai_avatar_speech)) },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.qualities.forEach { quality ->
                FilterChip(quality == state.selectedQuality, { onQualitySelected(quality) }, { Text(quality.calculatedQuality.name) })
            }
        }
    }
}
