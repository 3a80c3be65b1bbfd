/*
 * Builds the text-to-speech screen. TtsScreen gets the view model through Koin, collects its UI
 * state and sends its one-off effects to a handler. It then passes the state and view model method
 * references down to TtsContent. TtsContent frames the screen with a scaffold, top and bottom bars
 * and a loading dialog, while TtsControls lays out the scrollable input sections. Data flows down
 * as a single TtsState value, and user actions flow back up as callbacks into the view model,
 * which publishes the next state.
 */
package app.tts.ui

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.lanrovo.core.model.tts.ToneModel
import com.lanrovo.feature.speakers.model.SpeakerItem
import com.lanrovo.feature.tts.model.UpgradeOption
import dialog.LocalDialogController
import effect.CollectEffects
import loading.LoadingDialog
import org.koin.androidx.compose.koinViewModel
import speakers.SpeakerSection
import state.collectState
import ttseffect.TtsEffectHandler
import ttssections.SpeedSection
import ttssections.TextSection
import ttsviewmodel.TtsState
import ttsviewmodel.TtsViewModel

@Composable
fun TtsScreen(
    onClickClose: () -> Unit,
    onOpenPaywall: (String) -> Unit,
    onOpenHelpAndSupportPage: () -> Unit,
    onOpenAuth: () -> Unit,
    onResult: (String) -> Unit,
) {
    val dialogHandler = LocalDialogController.current
    val context: Context = LocalContext.current
    val viewModel = koinViewModel<TtsViewModel>()
    val state: TtsState = collectState(viewModel.uiState)
    // The effect handler is remembered with every value it captures as a key. It is rebuilt
    // whenever the dialog controller, context or any navigation callback changes, so effects never
    // run against outdated lambdas.
    CollectEffects(
        effects = viewModel.effects,
        effectHandler = remember(
            dialogHandler, context, onOpenHelpAndSupportPage, onOpenPaywall, onOpenAuth,
            onResult
        ) {
            TtsEffectHandler(
                dialogHandler = dialogHandler, context = context,
                onOpenHelpAndSupportPage = onOpenHelpAndSupportPage, onOpenPaywall = onOpenPaywall,
                onOpenAuth = onOpenAuth, onResult = onResult, continuation = null
            )
        })
    // Method references hand view model actions straight down, while the close callback goes from
    // the caller to the content unchanged.
    TtsContent(
        state = state, onClickClose = onClickClose,
        onTextChanged = viewModel::onTextChanged,
        onClickSpeakerItem = viewModel::onClickSpeakerItem,
        onClickSpeed = viewModel::onClickSpeed,
        onUpgradeActionClick = viewModel::onUpgradeActionClick,
        onClickGenerateSpeech = viewModel::onClickGenerateSpeech,
        onClickToneItem = viewModel::onClickToneItem,
        onChangedInstruction = viewModel::onChangedInstruction
    )
}

@Composable
fun TtsContent(
    state: TtsState,
    onClickClose: () -> Unit,
    onTextChanged: (String) -> Unit,
    onClickSpeakerItem: (SpeakerItem) -> Unit,
    onClickSpeed: (Float) -> Unit,
    onUpgradeActionClick: (UpgradeOption) -> Unit,
    onClickGenerateSpeech: () -> Unit,
    onClickToneItem: (ToneModel) -> Unit,
    onChangedInstruction: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The loading dialog is added on top of the scaffold only while the state reports loading, and
    // its cancel callback is the screen's close callback.
    if (state.isLoading) {
        LoadingDialog(isLoading = true, cancelCallback = onClickClose)
    }
    // Navigation bar padding is applied before IME padding, so the content clears both the system
    // navigation bar and the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            // Hides the keyboard on a tap outside the input fields
            .pointerInput(Unit) {
                // The keyboard controller can be null, and in that case a tap does nothing.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = { TtsTopBar(false, onClickClose) },
        bottomBar = {
            TtsBottomBar(state, keyboardController, onClickGenerateSpeech, onUpgradeActionClick)
        }
    ) { paddingValues ->
        TtsControls(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onTextChanged = onTextChanged,
            onClickSpeakerItem = onClickSpeakerItem,
            onSpeedChange = onClickSpeed,
            onClickToneItem = onClickToneItem,
            onChangedInstruction = onChangedInstruction
        )
    }
}

@Composable
fun TtsControls(
    modifier: Modifier,
    state: TtsState,
    onTextChanged: (String) -> Unit,
    onClickSpeakerItem: (SpeakerItem) -> Unit,
    onSpeedChange: (Float) -> Unit,
    onClickToneItem: (ToneModel) -> Unit,
    onChangedInstruction: (String) -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Vertical scroll is applied before the 24dp vertical padding. The padding therefore sits
    // inside the scrolled content and moves with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 24.dp)
    ) {
        TextSection(state.text, 0, onTextChanged)
        SpeakerSection(
            Modifier.fillMaxWidth().padding(top = 28.dp),
            state.selectedSpeaker, state.speakers, onClickSpeakerItem
        )
        // Speed selection is disabled until a speaker is chosen
        SpeedSection(state.speeds, state.selectedSpeed, state.selectedSpeaker == null, onSpeedChange)
        // The tone section fades in and out over 150 ms each time isToneSectionVisible changes. It
        // stays composed while the exit fade is still running.
        androidx.compose.animation.AnimatedVisibility(
            visible = state.isToneSectionVisible,
            enter = fadeIn(animationSpec = tween(durationMillis = 150)),
            exit = fadeOut(animationSpec = tween(durationMillis = 150))
        ) {
            ToneSection(state, onClickToneItem, onChangedInstruction)
        }
    }
}
