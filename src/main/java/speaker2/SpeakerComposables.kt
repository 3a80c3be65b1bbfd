/*
 * Compose UI for choosing a text-to-speech speaker in a modal bottom sheet. SpeakerSheet gets its
 * view model from Koin, asks it to load speakers for the given id and language, collects its view
 * state and draws SpeakerBottomSheet, whose clicks go back to the view model. When the view model
 * emits an effect carrying a speaker, the sheet hides and then calls onApply and onDismissRequest
 * in that order. SpeakerList draws a scrolling list that marks the selected id and scrolls it into
 * view, and SpeakerTabRow draws one tab per given SpeakerTab.
 */
package speaker2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.handleSideEffect
import speaker.SpeakerItem
import app.speaker.SpeakerTab
import app.ui9.ImageComposable
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import tts.models.TtsLanguageModel

abstract class SpeakerComposables {
    companion object {
        /**
         * Full-width check button anchored to the bottom of a surface-colored box. Its
         * navigationBarsPadding keeps it above the system navigation bar.
         */
        @Composable
        fun SpeakerPanel(
            modifier: Modifier,
            onClick: () -> Unit,
        ) {
            Box(
                modifier = modifier.background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.BottomCenter,
            ) {
                ImageComposable.IconButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(16.dp),
                    onClick = onClick,
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun SpeakerSheet(
            speakerId: Int?,
            language: TtsLanguageModel?,
            onDismissRequest: () -> Unit,
            onApply: (SpeakerItem) -> Unit,
        ) {
            // With skipPartiallyExpanded set, the sheet opens straight to full height and skips
            // the half-open stop.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            // koinViewModel returns the same instance across recompositions for the current
            // ViewModelStoreOwner.
            val viewModel: SpeakerBottomSheetViewModel = koinViewModel()

            // Collection pauses while the lifecycle is below STARTED. Reading value here
            // recomposes SpeakerSheet on each new state.
            val viewState = viewModel.viewState.collectAsStateWithLifecycle().value

            val scope = rememberCoroutineScope()

            // Keyed on speakerId only, so a new language with the same speakerId does not reload
            // the speakers.
            LaunchedEffect(speakerId) {
                viewModel.loadSpeakers(speakerId, language)
            }

            // The callbacks run in invokeOnCompletion, so the hide animation finishes before the
            // caller removes the sheet. invokeOnCompletion also fires if the hide job is
            // cancelled, so onApply and onDismissRequest still run then.
            handleSideEffect(viewModel.effects) { speaker ->
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    onApply(speaker)
                    onDismissRequest()
                }
            }

            val modifier =
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(top = 30.dp)

            // A swipe or scrim dismissal goes to viewModel.onDismiss, not straight to
            // onDismissRequest. onDismissRequest is called only from the effect handler above.
            ModalBottomSheet(
                onDismissRequest = viewModel::onDismiss,
                modifier = modifier,
                sheetState = sheetState,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = { BottomSheetDefaults.DragHandle() },
                properties = ModalBottomSheetProperties(),
            ) {
                // The close button and Done both go through the view model. The chosen speaker
                // reaches onApply only through the view model's effect.
                SpeakerBottomSheet(
                    viewState = viewState,
                    onSpeakerClick = viewModel::onSpeakerClick,
                    onDismiss = viewModel::onDismiss,
                    onDone = viewModel::onApply,
                )
            }
        }

        @Composable
        fun SpeakerBottomSheet(
            viewState: SpeakerBottomSheetViewState,
            onSpeakerClick: (Int) -> Unit,
            onDismiss: () -> Unit,
            onDone: () -> Unit,
        ) {
            val scope = rememberCoroutineScope()

            // All SpeakerTab entries, in declaration order, are remembered once, and the pager
            // gets one page per tab.
            val tabs = remember { SpeakerTab.entries }

            val pagerState = rememberPagerState { tabs.size }

            val density = LocalDensity.current

            // The Scaffold's inner padding, together with the pager state, scope and density, is
            // passed on to SpeakerSheetContent.
            Scaffold(
                topBar = { SpeakerTopBar(onClose = onDismiss) },
            ) { innerPadding ->
                SpeakerSheetContent(
                    innerPadding,
                    tabs,
                    pagerState,
                    scope,
                    viewState,
                    onSpeakerClick,
                    density,
                    onDone,
                )
            }
        }

        @Composable
        fun SpeakerList(
            selectedSpeakerId: Int?,
            speakers: List<SpeakerItem>,
            bottomPadding: Dp,
            onSpeakerSelect: (Int) -> Unit,
        ) {
            val lazyListState = rememberLazyListState()

            // Brings the selected speaker into view whenever the selection changes.
            LaunchedEffect(selectedSpeakerId) {
                // indexOfFirst returns -1 when the selected id is null or missing from this list,
                // and then no scroll happens. A change to speakers alone does not restart this
                // effect.
                val index = speakers.indexOfFirst { it.id == selectedSpeakerId }
                if (index >= 0) {
                    lazyListState.animateScrollToItem(index)
                }
            }

            // Padding is 16 left and right, 20 at the top, and bottomPadding plus 20 at the
            // bottom; for example, 56.dp in gives 76.dp below the last row.
            val contentPadding = PaddingValues(16.dp, 20.dp, 16.dp, bottomPadding + 20.dp)

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Items carry no key, so rows are tracked by position and a reordered list rebinds
                // rows by index.
                items(speakers) { speaker ->
                    SpeakerRow(
                        speaker = speaker,
                        isSelected = speaker.id == selectedSpeakerId,
                        onClick = { onSpeakerSelect(speaker.id) },
                    )
                }
            }
        }

        /**
         * Labels are the raw enum names. Selection is by position, so onSelect receives the
         * clicked tab's index in tabs, not the enum value.
         */
        @Composable
        fun SpeakerTabRow(
            selectedIndex: Int,
            onSelect: (Int) -> Unit,
            modifier: Modifier = Modifier,
            tabs: List<SpeakerTab>,
        ) {
            ImageComposable.TabRow(selectedIndex, modifier.padding(top = 16.dp)) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedIndex,
                        onClick = { onSelect(index) },
                        text = { Text(text = tab.name) },
                    )
                }
            }
        }
    }
}
