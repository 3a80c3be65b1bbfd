/*
 * Builds the speaker-selection panels: a surface-coloured bar with one full-width button, a modal
 * bottom sheet composed only while isVisible is true, a scaffold body, and a tab row of voice
 * groups. SpeakerPlayerControls owns an ExoPlayer and the selected-speaker state and passes them,
 * with its pager state, into a SpeakerScreenLambda that draws the scaffold body. That body feeds
 * the pager's current page back into SpeakerVoiceList. The pager's page count is derived from the
 * VideoTypeEntries entries.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.ui.composables.ComposeSlotLambda2
import app.components.AppButton
import app.components.AppTabRow
import app.compose5.ServiceFactory
import app.playback.PlayingState
import app.player.PlayerStateEffect
import app.speaker.SpeakerBottomSheetState
import app.speaker.SelectedSpeakerItemState
import app.mivovia.ui.BottomSheetContent
import app.mivovia.ui.TextBlockLambda
import com.lanrovo.core.models.TTSVoiceDto

/**
 * Top-level, so every SpeakerBottomSheet shares this one instance as its drag handle.
 */
val headerContent =
    composableLambdaInstance(-1156893474, false, ServiceFactory(2))

/**
 * Top-level slot shared as the button label in SpeakerHeader.
 */
val footerContent =
    composableLambdaInstance(1578088890, false, ComposeSlotLambda2(22))

@Composable
fun SpeakerHeader(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier styles only the Box. The button builds a fresh Modifier, so the
    // caller's sizing does not reach it.
    Box(modifier = modifier.background(MaterialTheme.colorScheme.surface)) {
        AppButton(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            onClick = onClick,
            label = footerContent
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeakerBottomSheet(
    modifier: Modifier,
    speakerBottomSheetState: SpeakerBottomSheetState,
    dto: TTSVoiceDto,
    isVisible: Boolean,
    onClick: () -> Unit,
    onSpeakerApplyClick: (TTSVoiceDto?) -> Unit
) {
    // Remembered even while the sheet is hidden, so the state survives toggling isVisible.
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Nothing is composed when isVisible is false. A dismiss only calls onClick, so the sheet
    // leaves the screen once the caller sets isVisible to false.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onClick,
            modifier = Modifier.statusBarsPadding().padding(top = 30.dp),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = headerContent,
            properties = ModalBottomSheetProperties(),
            content = rememberComposableLambda(
                -588358645,
                true,
                BottomSheetContent(
                    speakerBottomSheetState,
                    dto,
                    scope,
                    onSpeakerApplyClick,
                    sheetState,
                    onClick,
                    1
                )
            )
        )
    }
}

@Composable
fun SpeakerPlayerControls(
    modifier: Modifier,
    speakerBottomSheetState: SpeakerBottomSheetState,
    dto: TTSVoiceDto?,
    onSpeakerApplyClick: (TTSVoiceDto?) -> Unit,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Built once and kept across recompositions. The DisposableEffect below is keyed on this same
    // instance.
    val player: ExoPlayer = remember {
        ExoPlayer.Builder(context).build()
    }
    // Seeded from dto in the paused state, or null when dto is null. The initializer runs only on
    // first composition, so a later dto does not reset the selection.
    val state = remember {
        mutableStateOf(
            dto?.let {
                SelectedSpeakerItemState(
                    speaker = it,
                    playingState = PlayingState.PAUSED
                )
            }
        )
    }
    // PageCountLambda is remembered against the entries, so the pager's page-count provider is
    // rebuilt only if that value changes.
    val videoTypeEntries = remember { VideoTypeEntries.entries }
    val pagerState = rememberPagerState(
        pageCount = remember(videoTypeEntries) { PageCountLambda(videoTypeEntries, 0) }
    )
    val density = LocalDensity.current
    // True while the selected speaker differs from the one passed in
    val changed = remember(state.value?.speaker) {
        state.value?.speaker != dto
    }
    // The effect restarts only when a different player instance appears. Its effect object is
    // remembered against the same key and shares the selection state holder.
    DisposableEffect(player, remember(player) { PlayerStateEffect(player, state, 2) })
    // The content slot builds a new SpeakerScreenLambda on each recomposition and invokes it with
    // the scaffold padding. The nine-argument constructor gives it variant 0.
    Scaffold(
        topBar = rememberComposableLambda(
            1479006135,
            true,
            TextBlockLambda(false, 1, onClick)
        ),
        content = { paddingValues ->
            SpeakerScreenLambda(
                videoTypes = videoTypeEntries,
                navState = pagerState,
                scope = scope,
                visible = changed,
                speakerState = speakerBottomSheetState,
                player = player,
                state = state,
                density = density,
                callback = onSpeakerApplyClick
            )(paddingValues)
        }
    )
}

@Composable
fun SpeakerVoiceList(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    list: List<Any>,
) {
    // The row and the item content both receive selectedIndex. onSelect is passed only to
    // ItemListContent.
    AppTabRow(
        selectedIndex = selectedIndex,
        modifier = modifier.padding(top = 16.dp),
        itemContent = rememberComposableLambda(
            254668460,
            true,
            ItemListContent(list, selectedIndex, onSelect, 0)
        )
    )
}
