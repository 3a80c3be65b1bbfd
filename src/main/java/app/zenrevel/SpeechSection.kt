/*
 * Builds a settings section with an on/off switch that reveals one of two voice sources: typed
 * text spoken by a chosen voice, or an uploaded audio file with a trimmer. ZenreVelSection keeps
 * no state of its own. Every value comes in as a parameter and every user action goes back out
 * through a callback, and the selected ZenreVelMode decides which branch is composed.
 * VoiceSettings and AudioTrimmer each create a player when they enter composition and release it
 * when they leave, so switching modes or hiding the section frees the player of the branch that
 * goes away. The pausePlayback flag pauses either player from outside, and WaveformView turns the
 * chosen start time into a pixel window and turns drags back into seconds.
 */
package app.zenrevel

import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.audio.AudioTrimmerPlayer
import app.icons.AppIcons
import app.icons.FontAwesomeIcon
import app.quaverio.ZenreVelMode
import app.editor.references.VoiceOverState
import app.speaker2.SpeakerBottomSheetState
import app.speaker.VoiceBrariVia
import app.theme.backgroundPrimary
import app.theme.backgroundSecondary
import app.theme.backgroundTertiary
import app.theme.borderGood
import app.theme.focusBorder
import app.theme.footnote
import app.theme.iconHi
import app.theme.iconHighlight
import app.theme.itemCaption
import app.theme.itemTitle
import app.theme.sectionTitle
import app.theme.selectionOverlay
import app.theme.textField
import app.theme.textFieldContent
import app.theme.textGood
import app.theme.textHi
import app.theme.textLo
import app.theme.textMid
import app.ui.clickableWithoutRipple
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Shared sizes and shapes for this section. Despite the names, sectionSpacing and itemSpacing are
 * both 12dp rounded-corner shapes. sectionSpacing clips the upload and recorder rows, and
 * itemSpacing outlines LabeledOption.
 */
val sectionSpacing = RoundedCornerShape(12.dp)
val rowHeight = 56.dp
val itemSpacing = RoundedCornerShape(12.dp)
val iconBoxSize = 60.dp

/**
 * Speech branch: a voice picker plus a text box with a trial play button. The picker shares a
 * single ExoPlayer that this composable owns. Voice data and playback flags come from the caller,
 * and every action goes back through the callbacks.
 */
@Composable
fun VoiceSettings(
    speechText: String,
    speechCharLimit: Int,
    voices: List<TTSVoiceDto>,
    selectedVoiceId: Int?,
    speakerSheetState: SpeakerBottomSheetState,
    isVoicePlaybackActive: Boolean,
    isVoicePlaying: Boolean,
    pausePlayback: Boolean,
    onSpeechTextChanged: (String) -> Unit,
    onSpeakerSelected: (Int) -> Unit,
    onTrialPlayPauseClicked: () -> Unit,
    onStopTrialRequested: () -> Unit
) {
    val context = LocalContext.current
    // The player has no remember keys, so it survives recompositions and is built again only when
    // VoiceSettings re-enters composition. Each instance is released by the effect below.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }

    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }
    // This effect restarts only when the flag changes, and it only ever pauses. Setting the flag
    // back to false does not resume playback.
    LaunchedEffect(pausePlayback) { if (pausePlayback) exoPlayer.pause() }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // This is null both when no voice is selected and when the selected id is not in the
        // current list.
        val selectedVoice = voices.firstOrNull { it.id == selectedVoiceId }
        // The selection callback is handed over for both of the selector's callbacks.
        VoiceBrariVia(
            voices = voices,
            selectedVoice = selectedVoice,
            sheetState = speakerSheetState,
            onVoiceSelected = onSpeakerSelected,
            onVoicePreview = onSpeakerSelected,
            player = exoPlayer,
            onStopTrialRequested = onStopTrialRequested
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.image_to_video_speech),
                color = MaterialTheme.colorScheme.textHi,
                style = MaterialTheme.typography.sectionTitle
            )
            // Play/pause is enabled only with non-blank text and a chosen voice. Before the trial
            // callback runs, the picker's ExoPlayer is paused so the preview stops.
            VoiceTrialControls(
                text = speechText, limit = speechCharLimit,
                canPlayPause = !speechText.isBlank() && selectedVoiceId != null,
                isLoading = isVoicePlaybackActive,
                isPlaying = isVoicePlaying,
                onTextChange = onSpeechTextChanged,
                onPlayPause = {
                    exoPlayer.pause()
                    onTrialPlayPauseClicked()
                }
            )
        }
    }
}

/**
 * Text field with a character counter and a play/pause/loading button drawn on top of it in the
 * lower corners. The text itself is owned by the caller through text and onTextChange.
 */
@Composable
fun VoiceTrialControls(
    text: String,
    limit: Int,
    canPlayPause: Boolean,
    isLoading: Boolean,
    isPlaying: Boolean,
    onTextChange: (String) -> Unit,
    onPlayPause: () -> Unit
) {
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // This is the keyboard inset in pixels, read when the composable is composed. The focus
    // handler below captures the value current at that time.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    val interactionSource = remember { MutableInteractionSource() }
    // The border gets the focus colour only while the field's interaction source reports focus.
    // Otherwise it is transparent, so the 1dp border never changes the layout.
    val borderColor = if (interactionSource.collectIsFocusedAsState().value) {
        MaterialTheme.colorScheme.focusBorder
    } else {
        Color.Transparent
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(requester)
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        // An edit that would exceed the limit is dropped whole rather than cut down. With a limit
        // of 200, pasting text that makes 205 characters leaves the field unchanged.
        BasicTextField(
            value = text,
            onValueChange = { newText ->
                if (newText.length <= limit) onTextChange(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 32.dp)
                .height(72.dp)
                .onFocusEvent { focusState ->
                    // Keep the field visible above the keyboard once it gains focus.
                    if (focusState.isFocused) {
                        // After a 300 ms wait, the code asks the parents to scroll a 1px-wide
                        // strip, imeBottom pixels tall from the top of the outer Box, into view.
                        // The requester is attached to that Box, so the rectangle is in its
                        // coordinates.
                        coroutineScope.launch {
                            delay(300)
                            requester.bringIntoView(
                                Rect(
                                    0f, 0f, 1f,
                                    imeBottom.toFloat()
                                )
                            )
                        }
                    }
                },
            textStyle = MaterialTheme.typography.textField.copy(color = MaterialTheme.colorScheme.textFieldContent),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.iconHighlight),
            decorationBox = @Composable { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The placeholder is drawn only while the text is empty, in the same Box and
                    // under the inner field, so the cursor still appears at the start.
                    if (text.isEmpty()) Text(
                        text = stringResource(R.string.generate_voice_placeholder),
                        color = MaterialTheme.colorScheme.textLo,
                        style = MaterialTheme.typography.textField
                    )
                    innerTextField()
                }
            }
        )
        // The counter shows the current length against the limit, for example "37 / 200". The
        // bottom padding of 32dp on the field leaves room for this line and the button.
        Text(
            text = "${text.length} / $limit",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, bottom = 10.dp),
            color = MaterialTheme.colorScheme.textLo,
            style = MaterialTheme.typography.footnote
        )
        // When disabled, the button is both dimmed to 40% and made unclickable, so canPlayPause
        // alone gates the callback.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 4.dp)
                .size(36.dp)
                .alpha(if (canPlayPause) 1f else 0.4f)
                .clickableWithoutRipple(enabled = canPlayPause, onClick = onPlayPause),
            contentAlignment = Alignment.Center
        ) {
            // The loading spinner takes priority. The play or pause icon shows only when isLoading
            // is false.
            if (isLoading) CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.textGood,
                strokeWidth = 2.dp
            ) else Icon(
                imageVector = if (isPlaying) FontAwesomeIcon.faCirclePause() else FontAwesomeIcon.faCirclePlay(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textGood
            )
        }
    }
}

/**
 * A selectable tile with a radio-style indicator. Tapping an already selected tile does nothing at
 * all, with no haptic and no callback, so onClick fires only on a change.
 */
@Composable
fun LabeledOption(
    modifier: Modifier, label: String, isSelected: Boolean,
    onClick: () -> Unit
) {
    val hapticView = LocalView.current
    // Modifier order matters here. The 2dp border covers the full tile, then 4dp padding insets
    // the clipped background and the click area, and the last padding only spaces the content.
    // Taps on the outer 4dp ring are therefore ignored.
    Row(
        modifier = modifier
            .height(iconBoxSize)
            .border(
                2.dp,
                if (isSelected) MaterialTheme.colorScheme.borderGood else Color.Unspecified,
                itemSpacing
            )
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.backgroundPrimary, RectangleShape)
            .clickableWithoutRipple {
                if (!isSelected) {
                    hapticView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onClick()
                }
            }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectionIndicator(isSelected = isSelected)
        // The label shrinks in 0.5sp steps from 14sp down to 10.5sp to fit up to two lines. The
        // weight keeps the indicator from being pushed out.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = if (isSelected) MaterialTheme.colorScheme.textGood else MaterialTheme.colorScheme.textLo,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.5.sp,
                maxFontSize = 14.sp,
                stepSize = 0.5.sp
            ),
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = MaterialTheme.typography.sectionTitle
        )
    }
}

/**
 * A 20dp ring that holds a 10dp filled dot when selected. The ring and the dot share one colour,
 * picked by isSelected.
 */
@Composable
fun SelectionIndicator(modifier: Modifier = Modifier, isSelected: Boolean) {
    val color = if (isSelected) MaterialTheme.colorScheme.borderGood else MaterialTheme.colorScheme.textLo
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .border(
                width = 2.dp,
                color = color,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) Box(
            modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(color, RectangleShape)
        )
    }
}

/**
 * Two equal-width tiles, one per ZenreVelMode. The tile whose mode equals selectedMode is shown
 * selected, and tapping the other one reports its mode.
 */
@Composable
fun VoiceSourceOptions(
    selectedMode: ZenreVelMode,
    onModeSelected: (ZenreVelMode) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        LabeledOption(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.image_to_video_generate_voice),
            isSelected = selectedMode == ZenreVelMode.Speech,
            onClick = { onModeSelected(ZenreVelMode.Speech) }
        )
        LabeledOption(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.image_to_video_upload_voice),
            isSelected = selectedMode == ZenreVelMode.Audio,
            onClick = { onModeSelected(ZenreVelMode.Audio) }
        )
    }
}

/**
 * Tappable row shown in Audio mode when no file is attached yet. The background is painted with
 * drawBehind after the clip, so it follows the 12dp rounded shape.
 */
@Composable
fun AudioUploadPrompt(onClick: () -> Unit) {
    val backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .clip(sectionSpacing)
            .drawBehind { drawRect(backgroundColor) }
            .clickableWithoutRipple(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = AppIcons.Upload,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.textLo
            )
            Text(
                text = stringResource(R.string.image_to_video_upload_audio_file),
                color = MaterialTheme.colorScheme.textLo,
                style = MaterialTheme.typography.sectionTitle
            )
        }
    }
}

/**
 * Row describing the attached audio: icon or spinner, name, optional duration, and a remove
 * button. All values are read from VoiceOverState.
 */
@Composable
fun VoiceOverRecorder(
    state: VoiceOverState,
    onRemoveClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .clip(sectionSpacing)
            .background(
                color = MaterialTheme.colorScheme.backgroundTertiary,
                shape = RectangleShape
            )
            .padding(
                start = 12.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            // While loading, the microphone is hidden with alpha instead of being removed. The
            // spinner is drawn over it inside the same fixed 24dp box, so the row does not shift.
            Icon(
                painter = painterResource(R.drawable.ic_microphone), contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(if (state.isLoading) 0f else 1f),
                tint = MaterialTheme.colorScheme.textHi
            )
            if (state.isLoading) CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.iconHighlight,
                strokeWidth = 2.dp
            )
        }
        // When there is no name, the row falls back to a generic label. Middle ellipsis keeps both
        // the start and the end of a long file name visible.
        Text(
            text = state.name ?: stringResource(R.string.image_to_video_voice_over),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textMid,
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
            style = MaterialTheme.typography.itemTitle
        )
        // The duration appears only when it is known, truncated to whole seconds. For example,
        // 125.7 becomes 125, which is shown as "2:05".
        state.durationSeconds?.let { duration ->
            val seconds = duration.toInt()
            Text(
                text = "%d:%02d".format(seconds / 60, seconds % 60),
                color = MaterialTheme.colorScheme.textLo,
                style = MaterialTheme.typography.itemCaption
            )
        }
        // Padding placed after clickable gives a 32dp touch area around a 12dp drawn icon.
        Icon(
            imageVector = AppIcons.Close,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickableWithoutRipple(onClick = onRemoveClick)
                .padding(10.dp),
            tint = MaterialTheme.colorScheme.textLo
        )
    }
}

/**
 * Top-level section. A header row with a switch, and an animated body that holds the mode tiles
 * and the body for the selected mode. Audio mode shows the upload prompt until voiceOverState has
 * a URL, then shows the recorder row and the trimmer.
 */
@Composable
fun ZenreVelSection(
    modifier: Modifier = Modifier,
    zenreVelEnabled: Boolean,
    selectedMode: ZenreVelMode,
    voiceOverState: VoiceOverState,
    speechText: String,
    speechCharLimit: Int,
    voices: List<TTSVoiceDto>,
    selectedVoiceId: Int?,
    speakerBottomSheetState: SpeakerBottomSheetState,
    isVoicePlaybackActive: Boolean,
    isVoicePlaying: Boolean,
    videoDuration: Int,
    pausePlayback: Boolean,
    onZenreVelToggled: (Boolean) -> Unit, onModeSelected: (ZenreVelMode) -> Unit,
    onSpeechTextChanged: (String) -> Unit,
    onSpeakerSelected: (Int) -> Unit,
    onTrialPlayPauseClicked: () -> Unit,
    onStopTrialRequested: () -> Unit,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onAudioStartTimeChange: (Double) -> Unit,
) {
    val hapticView = LocalView.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.image_to_video_lip_sync),
                color = MaterialTheme.colorScheme.textHi,
                style = MaterialTheme.typography.sectionTitle
            )
            // Setting the minimum interactive size to 0 stops the Switch from being padded out to
            // the default touch-target size, so the header row is only as tall as its content.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                Switch(
                    checked = zenreVelEnabled,
                    onCheckedChange = { checked ->
                        hapticView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onZenreVelToggled(checked)
                    }
                )
            }
        }
        // Entering and leaving each take 220 ms. When hidden, the body leaves composition after
        // the exit animation, and that releases whichever player it held.
        AnimatedVisibility(
            visible = zenreVelEnabled,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220, easing = LinearOutSlowInEasing)) +
                    shrinkVertically(tween(220, easing = LinearOutSlowInEasing))
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Focus is cleared from the host view before the mode is reported, so a focused
                // speech field gives up focus when the user switches source.
                VoiceSourceOptions(
                    selectedMode = selectedMode,
                    onModeSelected = { mode ->
                        hapticView.clearFocus()
                        onModeSelected(mode)
                    }
                )
                // Only the branch for the current mode is composed. Leaving Speech disposes
                // VoiceSettings and releases its ExoPlayer, and leaving Audio disposes
                // AudioTrimmer and releases its player.
                when (selectedMode) {
                    ZenreVelMode.Speech -> VoiceSettings(
                        speechText = speechText,
                        speechCharLimit = speechCharLimit,
                        voices = voices,
                        selectedVoiceId = selectedVoiceId,
                        speakerSheetState = speakerBottomSheetState,
                        isVoicePlaybackActive = isVoicePlaybackActive,
                        isVoicePlaying = isVoicePlaying,
                        pausePlayback = pausePlayback,
                        onSpeechTextChanged = onSpeechTextChanged,
                        onSpeakerSelected = onSpeakerSelected,
                        onTrialPlayPauseClicked = onTrialPlayPauseClicked,
                        onStopTrialRequested = onStopTrialRequested
                    )

                    ZenreVelMode.Audio -> Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Copying the URL into a local value lets the null check smart-cast it, so
                        // AudioTrimmer receives a non-null String.
                        val audioUrl = voiceOverState.url
                        if (audioUrl == null) {
                            AudioUploadPrompt(onClick = onAddClick)
                        } else {
                            VoiceOverRecorder(
                                state = voiceOverState,
                                onRemoveClick = onRemoveClick
                            )
                            AudioTrimmer(
                                audioUrl = audioUrl,
                                currentStartTime = voiceOverState.startTime,
                                maxDuration = voiceOverState.durationSeconds,
                                videoDuration = videoDuration,
                                pausePlayback = pausePlayback,
                                onAudioStartTimeChange = onAudioStartTimeChange
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Audio preview with a draggable selection window. It owns an AudioTrimmerPlayer for the given URL
 * and reads its amplitudes, playing flag and position as state flows. Start-time changes go to the
 * caller and come back as currentStartTime, which is then pushed to the player.
 */
@Composable
fun AudioTrimmer(
    audioUrl: String, currentStartTime: Double, maxDuration: Double?,
    videoDuration: Int, pausePlayback: Boolean, onAudioStartTimeChange: (Double) -> Unit
) {
    val context = LocalContext.current
    // The player is keyed on the URL, so a new file builds a new player. Because the release
    // effect is keyed on the player, the old one is released at the same time.
    val player = remember(audioUrl) { AudioTrimmerPlayer(context, Uri.parse(audioUrl), null) }

    DisposableEffect(player) { onDispose { player.release() } }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer pauses playback when the lifecycle reaches ON_PAUSE. It is re-registered
    // whenever the player or the lifecycle owner changes, and removed on dispose.
    DisposableEffect(player, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) player.pause()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val amplitudes by player.amplitudes.collectAsState()
    val isPlaying by player.isPlaying.collectAsState()
    val positionMs by player.positionMs.collectAsState()
    // An unknown audio length is treated as 0. WaveformView then gets 0 px per second, and its
    // window spans the whole view.
    val maxDur = maxDuration ?: 0.0

    // The player's range is reset whenever the start time or the video length changes, including
    // each step of a drag once the caller passes the new start back.
    LaunchedEffect(currentStartTime, videoDuration) {
        player.setRange(currentStartTime, videoDuration)
    }
    LaunchedEffect(pausePlayback) {
        if (pausePlayback) player.pause()
    }
    // Playback position inside the selected window, as a fraction of the video length.
    val progress = if (videoDuration > 0) {
        ((positionMs / 1000.0 - currentStartTime) / videoDuration).coerceIn(0.0, 1.0)
    } else 0.0

    val hapticView = LocalView.current
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .clickableWithoutRipple {
                        hapticView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        // Play always starts from the window start, not from the last position.
                        // Tapping while playing pauses.
                        if (isPlaying) player.pause() else player.play(currentStartTime)
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.iconHighlight, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = if (isPlaying) FontAwesomeIcon.faCirclePause() else FontAwesomeIcon.faCirclePlay(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = if (isPlaying) 0.dp else 1.dp)
                            .size(if (isPlaying) 24.dp else 18.dp),
                        tint = MaterialTheme.colorScheme.iconHi
                    )
                }
            }
            // The playing flag is passed as enabled, so the progress marker is drawn only during
            // playback. The drag handler's onSeek moves the player back to the window start at the
            // start of each drag.
            WaveformView(
                Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .height(46.dp),
                amplitudes, currentStartTime, maxDur, videoDuration, progress, isPlaying,
                onSeek = { player.seekTo(currentStartTime) },
                onChange = onAudioStartTimeChange
            )
        }
        // The label shows the shorter of the video and audio lengths in whole seconds. A 15 s
        // video with 9.6 s of audio gives "00:09", and unknown audio gives "00:00".
        val selectedSeconds = if (maxDur > 0.0) min(videoDuration.toDouble(), maxDur).toInt() else 0
        Text(
            text = stringResource(
                R.string.audio_trimmer_selection,
                "%02d:%02d".format(selectedSeconds / 60, selectedSeconds % 60)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textLo,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.footnote
        )
    }
}

/**
 * Draws the amplitudes across the full width, which stands for totalDuration, with a window of
 * visibleDuration seconds placed at currentTimeSeconds. Horizontal drags move the window, and the
 * new start in seconds is reported through onChange.
 */
@Composable
fun WaveformView(
    modifier: Modifier, amplitudes: List<Float>, currentTimeSeconds: Double,
    totalDuration: Double, visibleDuration: Int, progress: Double, enabled: Boolean,
    onSeek: () -> Unit, onChange: (Double) -> Unit
) {
    val overlayColor = MaterialTheme.colorScheme.selectionOverlay
    val borderColor = MaterialTheme.colorScheme.borderGood
    val waveColor = MaterialTheme.colorScheme.borderGood
    val progressColor = MaterialTheme.colorScheme.textGood

    // The width is 0 until onSizeChanged runs. Until then pxPerSecond is 0, drags change nothing,
    // and the placeholder loop draws no bars.
    val viewWidth = remember { mutableIntStateOf(0) }
    val isDragging = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the long-lived pointerInput coroutine read the latest start time
    // and seek callback without restarting the gesture detector.
    val currentTime by rememberUpdatedState(currentTimeSeconds)
    val currentOnSeek by rememberUpdatedState(onSeek)
    val placeholderPhase = remember { mutableFloatStateOf(0f) }

    // The placeholder pulse runs only while there are no amplitudes. Once amplitudes arrive, this
    // effect leaves composition and its endless animation is cancelled. The phase repeats from 0
    // to 1 every 1000 ms.
    if (amplitudes.isEmpty()) {
        LaunchedEffect(Unit) {
            animate(0f, 1f, animationSpec = infiniteRepeatable(tween(1000))) { value, _ ->
                placeholderPhase.floatValue = value
            }
        }
    }

    val viewWidthPx = viewWidth.intValue.toFloat()
    // For example, a 600px view showing 30 s of audio gives 20 px per second.
    val pxPerSecond = if (totalDuration > 0.0 && viewWidthPx > 0f) viewWidthPx / totalDuration else 0.0
    // With 20 px/s and a 10 s video, the window is 200px wide. A 40 s video would need 800px, so
    // the window is capped at the 600px view. Without a scale, the window covers the whole view.
    val visibleWidthPx = if (pxPerSecond > 0.0) {
        min(viewWidthPx.toDouble(), visibleDuration * pxPerSecond)
    } else viewWidthPx.toDouble()
    // In the example above, the window's left edge can move from 0 to 600 − 200 = 400px.
    val maxScrollPx = (viewWidthPx - visibleWidthPx).coerceAtLeast(0.0)
    // The start time becomes the window's left edge, clamped to the scroll range. A 25 s start
    // gives 500px, which is clamped to 400px.
    val offsetWidthPx = if (pxPerSecond > 0.0) {
        (currentTimeSeconds * pxPerSecond).coerceIn(0.0, maxScrollPx)
    } else 0.0

    // The gesture block restarts when the duration, the window length or the width changes. Those
    // are the only inputs to the pxPerSecond and maxScrollPx values it captures.
    Box(
        modifier = modifier
            .onSizeChanged { viewWidth.intValue = it.width }
            .pointerInput(totalDuration, visibleDuration, viewWidth.intValue) {
                // The dragged offset lives inside the gesture block and is reset at every drag
                // start from the latest start time, so each drag begins where the window is drawn.
                var draggedPx = 0.0
                detectHorizontalDragGestures(
                    onDragStart = {
                        isDragging.value = true
                        currentOnSeek()
                        draggedPx = currentTime * pxPerSecond
                    },
                    onDragEnd = { isDragging.value = false },
                    onDragCancel = { isDragging.value = false },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        if (pxPerSecond > 0.0) {
                            // For example, at 20 px/s an offset of 100px dragged by +30px becomes
                            // 130px, and onChange reports 6.5 s. The window moves only once the
                            // caller passes the new start back.
                            draggedPx = (draggedPx + dragAmount).coerceIn(0.0, maxScrollPx)
                            onChange(draggedPx / pxPerSecond)
                        }
                    }
                )
            }
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Placeholder bars are 2dp wide and 4dp tall, centred vertically and repeated every
            // 4dp. Their alpha pulses between 0.2 and 0.5.
            if (amplitudes.isEmpty()) {
                // Pulsing placeholder bars while the waveform is not loaded yet.
                val barWidth = 2.dp.toPx()
                var x = 0f
                while (x < viewWidthPx) {
                    drawRect(
                        color = waveColor.copy(alpha = 0.2f + 0.3f * placeholderPhase.floatValue),
                        topLeft = Offset(x, size.height / 2f - barWidth),
                        size = Size(barWidth, barWidth * 2f)
                    )
                    x += barWidth * 2f
                }
            } else {
                // Each amplitude gets an equal slice of the width, and its bar fills half of that
                // slice, at least 1px. For example, 600px and 150 amplitudes give a 4px step and
                // 2px bars.
                val barStep = viewWidthPx / amplitudes.size
                amplitudes.forEachIndexed { index, amplitude ->
                    val x = index * barStep
                    // A bar counts as selected when its left edge lies within the window. Bars
                    // outside the window are drawn at 40% alpha, on top of the dimming overlay
                    // below.
                    val inSelection = x >= offsetWidthPx && x <= offsetWidthPx + visibleWidthPx
                    // Each amplitude is scaled by the canvas height with a floor of 2px and
                    // centred vertically. With a 120px canvas, an amplitude of 0.5 gives a 60px
                    // bar.
                    val barHeight = (amplitude * size.height).coerceAtLeast(2f)
                    drawRect(
                        color = if (inSelection) waveColor else waveColor.copy(alpha = 0.4f),
                        topLeft = Offset(x, (size.height - barHeight) / 2f),
                        size = Size((barStep / 2f).coerceAtLeast(1f), barHeight)
                    )
                }
            }
        }

        // Selection window with the dimmed area around it and the playback marker
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // The areas to the left and right of the window are covered with the overlay
                    // colour. The right part is kept from going negative when the window reaches
                    // the edge.
                    val left = offsetWidthPx.toFloat()
                    val right = (offsetWidthPx + visibleWidthPx).toFloat()
                    drawRect(overlayColor, topLeft = Offset.Zero, size = Size(left, size.height))
                    drawRect(
                        overlayColor,
                        topLeft = Offset(right, 0f),
                        size = Size((size.width - right).coerceAtLeast(0f), size.height)
                    )
                    // The window outline thickens from 2dp to 3dp while a drag is in progress.
                    drawRoundRect(
                        color = borderColor,
                        topLeft = Offset(left, 0f),
                        size = Size(visibleWidthPx.toFloat(), size.height),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        style = Stroke(width = if (isDragging.value) 3.dp.toPx() else 2.dp.toPx())
                    )
                    if (enabled) {
                        // The marker sits at the window's left edge plus progress times its width.
                        // A left edge of 400px, a 200px window and a progress of 0.5 put it at
                        // 500px.
                        val x = left + (visibleWidthPx * progress).toFloat()
                        drawLine(
                            progressColor,
                            Offset(x, 0f),
                            Offset(x, size.height),
                            strokeWidth = 2.dp.toPx()
                        )
                    }
                }
        )
    }
}
