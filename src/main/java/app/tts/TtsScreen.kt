/*
 * Builds the text-to-speech screen as a one-way loop in which state flows down and events flow up.
 * TtsScreen gets its view model from Koin, collects its state, and sends each side effect to the
 * effect handler together with the screen's navigation callbacks. It then passes the state and the
 * view model's method references to TtsContent. TtsContent sets up the back handling, the keyboard
 * dismissal and the Scaffold bars. TtsBody stacks the input sections in one scrolling column.
 */
package app.tts

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util6.AppUtils
import app.dialogs.LocalDialogQueue
import app.paywall.analytics.PaywallAnalyticsData as PaywallResult
import app.upgrade.TtsViewState
import app.tts.TtsViewModel as UpgradeViewModel
import com.google.android.gms.internal.play_billing.TtsSections
import tts.models.ToneModel
import com.lanrovo.core.models.TTSVoiceDto as SpeakerItem
import com.lanrovo.feature.tts.model.UpgradeOption
import org.koin.androidx.compose.koinViewModel
import ttswidgets.SpeedSelector
import ttswidgets.TextInputSection
import app.tts.UpgradeEffectHandler as UiEffectHandler

@Composable
fun TtsScreen(
    onClickClose: () -> Unit,
    onOpenPaywall: (PaywallResult) -> Unit,
    onOpenHelpAndSupportPage: () -> Unit,
    onOpenAuth: () -> Unit,
    onResult: (Any?) -> Unit
) {

    // Composition locals can be read only during composition, so the dialog queue and context are
    // captured here for the effect handler to use later.
    val dialogs = LocalDialogQueue.current
    val context = LocalContext.current
    val viewModel = koinViewModel<UpgradeViewModel>()
    // Delegating with `by` makes each new state value trigger recomposition, and collection pauses
    // while the lifecycle is below its active state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The handler chooses between showing a dialog and calling one of these navigation callbacks,
    // so this screen only has to supply the callbacks.
    AppUtils.HandleSideEffect(
        sideEffect = viewModel.sideEffect,
        onEffect = {
            UiEffectHandler().handleUpgradeEffect(
                effect = it,
                dialogs = dialogs,
                context = context,
                onOpenHelpAndSupportPage = onOpenHelpAndSupportPage,
                onOpenPaywall = onOpenPaywall,
                onOpenAuth = onOpenAuth,
                onResult = onResult
            )
        }
    )

    // Method references leave TtsContent free of any view model. A user action reaches the view
    // model, which produces a new state that arrives back through collection.
    TtsContent(
        state = state,
        onClickClose = onClickClose,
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
    state: TtsViewState,
    onClickClose: () -> Unit,
    onTextChanged: (String) -> Unit,
    onClickSpeakerItem: (SpeakerItem) -> Unit,
    onClickSpeed: (Float) -> Unit,
    onUpgradeActionClick: (UpgradeOption) -> Unit,
    onClickGenerateSpeech: () -> Unit,
    onClickToneItem: (ToneModel) -> Unit,
    onChangedInstruction: (String) -> Unit,
) {
    // This is null when no keyboard controller is available, which is why the tap handler calls
    // hide() through ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    // BackHandler is composed only while this flag is true. Once the flag turns false it leaves
    // composition and the back press goes to whatever handles it next.
    if (state.isBackHandlerEnabled) {
        BackHandler(true, onClickClose)
    }
    // Tapping outside the inputs hides the keyboard.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding()
            .pointerInput(Unit) {
                // The key Unit never changes, so the tap detector is set up once and is not
                // restarted when the screen recomposes.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = { TtsTopBar(onClickClose) },
        bottomBar = {
            TtsBottomBar(state, keyboardController, onClickGenerateSpeech, onUpgradeActionClick)
        },
        content = { paddingValues ->
            TtsBody(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onTextChanged = onTextChanged,
                onClickSpeakerItem = onClickSpeakerItem,
                onSpeedChange = onClickSpeed,
                onToneClick = onClickToneItem,
                onInstructionChange = onChangedInstruction
            )
        }
    )
}


@Composable
fun TtsBody(
    modifier: Modifier,
    state: TtsViewState,
    onTextChanged: (String) -> Unit,
    onClickSpeakerItem: (SpeakerItem) -> Unit,
    onSpeedChange: (Float) -> Unit,
    onToneClick: (ToneModel) -> Unit,
    onInstructionChange: (String) -> Unit,
) {
    // Remembered so that the scroll position survives recomposition when the state changes.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 24.dp)
    ) {
        // Shows state.text and sends each edit to onTextChanged. The field shows the new text only
        // after the view model emits it in the next state.
        TextInputSection(
            state.text,
            0,
            onTextChanged
        )
        TtsSections.SpeakerSection(
            Modifier.fillMaxWidth().padding(top = 28.dp),
            state.speakers,
            state.selectedSpeaker,
            null,
            onClickSpeakerItem
        )
        // The third argument is true exactly when the speaker list is null.
        SpeedSelector(
            state.speeds,
            state.selectedSpeed,
            state.speakers == null,
            onSpeedChange
        )
        // Fades in and out over 150 ms each way, and the tone options stay composed until the exit
        // fade ends.
        AnimatedVisibility(
            visible = state.isToneOptionsVisible,
            enter = fadeIn(tween(150)),
            exit = fadeOut(tween(150))
        ) {
            ToneOptions(state, onToneClick, onInstructionChange)
        }
    }
}
