/*
 * Shows the AI avatar generator: the screen collects the view model's UI state and keeps local
 * flags for the media dialog, avatar sheet, remove dialog, progress overlay and paused state,
 * which the lifecycle effect, the event handler and the dialogs all flip. View model events go
 * through handleGeneratorEvent, which gets those flags together with the navigation callbacks. The
 * entry point's type decides whether credits show, whether scene mode applies and which loader
 * appears. WelraTroGeneratorContent holds no state of its own: it lays out top bar, body and
 * bottom bar in a Scaffold and passes the callbacks on.
 */
package app.projects2

import aiavatarentry.SceneEntryPoint
import aiavatarentry.VideoEditorEntryPoint
import aiavatarnav.AvatarNavigator
import aiavatarstate.WelraTroGeneratorUiState
import ai.generation.QuaveRioQuality
import analytics.AvatarAnalytics
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.avatar.generator.ItemModel
import app.avatar.generator.Speaker
import app.project.action.AudioSourceType as WelraTroVoiceOption
import ai.avatar.picker.AvatarPickerSheet
import app.ui.snackbar.LocalSnackbarController
import avatardialogs.MediaSourceDialog
import avatardialogs.RemoveConfirmDialog
import avatarloader.GenerationLoader
import avatarloader.ProgressOverlay
import com.lanrovo.jalvomex.R
import components.FullScreenLoader
import androidx.activity.result.contract.ActivityResultContracts
import events.ObserveEvents
import org.koin.compose.koinInject
import stateflow.collectValue
import welratro.WelraTroGeneratorViewModel
import welratro.ui.WelraTroBottomBar
import welratro.ui.WelraTroGeneratorBody
import welratro.ui.WelraTroTopBar
import welratro.ui.avatarLifecycleEffect
import welratro.ui.cameraLaunchAction
import welratro.ui.confirmRemoveAction
import welratro.ui.dismissRemoveAction
import welratro.ui.galleryLaunchAction
import welratro.ui.handleGeneratorEvent
import welratro.ui.loaderCloseAction
import welratro.ui.mediaResultHandler

/*
 * The AI avatar generator's screen and its content, moved whole out of the merged
 * app/projects2/AppUtils (its companion's WelraTroGeneratorScreen and WelraTroGeneratorContent). The
 * languages, speakers, voice options and qualities are the generator's own types (app.avatar.generator,
 * app.project.action, ai.generation), under the names the screen gives them; the parts it calls are
 * written from it (welratro.ui, avatardialogs, avatarloader, ...).
 */

@Composable
fun WelraTroGeneratorScreen(
    modifier: Modifier,
    viewModel: WelraTroGeneratorViewModel,
    onBackAction: () -> Unit,
    onFinish: () -> Unit,
    navigator: AvatarNavigator,
    openSignIn: () -> Unit,
    onOpenPaywall: (String) -> Unit,
    onOpenProject: (String, String) -> Unit
) {
    // The entry point is read on each composition; VideoEditorEntryPoint hides credits and picks
    // GenerationLoader, and SceneEntryPoint turns on scene mode.
    val entryPoint = viewModel.entryPoint
    val uiState = viewModel.uiState.collectValue()
    val context = LocalContext.current
    val snackbarController = LocalSnackbarController.current
    // These flags use remember, so unlike captureUri they are lost when the activity is recreated
    // and every dialog starts closed again.
    val showMediaSourceDialog = remember { mutableStateOf(false) }
    val showAvatarSheet = remember { mutableStateOf(false) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    val showProgress = remember { mutableStateOf(false) }
    // wasPaused and showProgress go to both the lifecycle effect and the event handler, so both
    // read and write the same state.
    val wasPaused = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed by lifecycleOwner: if the owner changes, the old effect is disposed and a new one is
    // registered.
    DisposableEffect(lifecycleOwner, effect = avatarLifecycleEffect(lifecycleOwner, viewModel, wasPaused, showProgress))

    // The app's contracts by kind (AppResultContract, not in the tree): 4 picks a picture, 6 takes one.
    val mediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), mediaResultHandler(viewModel))

    // Camera capture: the photo is written to a saved uri and reported when the capture succeeds.
    val onImageCaptured: (Uri) -> Unit = viewModel::onImageCaptured
    val cameraContext = LocalContext.current
    // The launcher's callback is registered once, so it reads the handler through this updated
    // state and always calls the latest onImageCaptured.
    val currentOnImageCaptured = rememberUpdatedState(onImageCaptured)
    // Saved across recreation because the camera app can run while this activity is destroyed; the
    // result callback needs the same uri afterwards.
    val captureUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // A cancelled capture (saved false), or one with no uri set, is ignored; only a written photo
    // is reported.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved: Boolean ->
        val uri = captureUri.value
        if (saved && uri != null) currentOnImageCaptured.value(uri)
    }
    // Rebuilt only when the launcher or context changes; captureUri is passed so launching and the
    // result callback share one uri.
    val launchCamera: () -> Unit = remember(takePictureLauncher, cameraContext) {
        cameraLaunchAction(cameraContext, takePictureLauncher, captureUri)
    }

    // Injected from Koin and passed through to the event handler.
    val analytics: AvatarAnalytics = koinInject()

    // Each event from the view model gets the flags and callbacks, so one event can navigate, show
    // a snackbar or open a dialog.
    ObserveEvents(viewModel.events) { event ->
        handleGeneratorEvent(
            event, onFinish, openSignIn, navigator, snackbarController, context, viewModel, onOpenProject,
            analytics, onOpenPaywall, showAvatarSheet, showMediaSourceDialog, wasPaused, showRemoveDialog,
            showProgress
        )
    }

    Box(modifier) {
    // Credits come separately from uiState.credits; showCredits is false only for the video editor
    // entry.
    WelraTroGeneratorContent(
        uiState = uiState,
        credits = uiState.credits,
        showCredits = entryPoint !is VideoEditorEntryPoint,
        isSceneMode = entryPoint is SceneEntryPoint,
        onBackAction = onBackAction,
        onCreditsClick = viewModel::handleRefillAction,
        onAddAvatarClick = viewModel::onAddAvatarClick,
        onPublicAvatarsClick = viewModel::onPublicAvatarsClick,
        onRemoveAvatarClick = viewModel::onRemoveAvatar,
        onLanguageSelected = viewModel::onLanguageSelected,
        onSpeakerSelected = viewModel::onSpeakerSelected,
        onVoiceOptionSelected = viewModel::onVoiceOptionSelected,
        onAddVoiceFileClick = viewModel::onAddVoiceFileClick,
        onVoiceClonePlayClick = viewModel::onVoiceClonePlayClick,
        onRemoveVoiceCloneClick = viewModel::onRemoveVoiceClone,
        onSpeechTextChanged = viewModel::onSpeechTextChanged,
        onPlaySpeechClick = viewModel::onPlaySpeechClick,
        onUpgradeInfoClick = viewModel::onUpgradeInfoClick,
        onQualitySelected = viewModel::onQualitySelected,
        onGenerateClick = viewModel::onGenerateClick
    )
    }

    // The confirm and dismiss actions receive the flag so either one can close the dialog.
    if (showRemoveDialog.value) {
        RemoveConfirmDialog(
            confirmRemoveAction(viewModel, showRemoveDialog),
            dismissRemoveAction(viewModel, showRemoveDialog)
        )
    }

    // A loader shows only when a state exists and isLoaderVisible is true; a state with
    // isLoaderVisible false shows nothing.
    val loaderState = uiState.loaderState?.takeIf { uiState.isLoaderVisible }
    if (loaderState != null) {
        // Other entry points get a plain full-screen loader without progress or close control.
        if (entryPoint !is VideoEditorEntryPoint) {
            FullScreenLoader()
        } else {
            // Spaces become non-breaking so the title never wraps inside itself; the subtitle
            // string then formats that title into its text.
            val title = stringResource(R.string.ai_avatar_loading_video_editor).replace(' ', '\u00a0')
            val subtitle = stringResource(R.string.ai_avatar_loading_subtitle, title)
            GenerationLoader(
                loaderState,
                subtitle,
                title,
                uiState.isLoaderClosable,
                loaderCloseAction(viewModel, showProgress),
                viewModel::onLoaderClose
            )
        }
    }

    // Drawn independently of the loader; loaderCloseAction, the lifecycle effect and events can
    // all set it.
    if (showProgress.value) {
        ProgressOverlay()
    }

    // The dialog's actions are gallery, camera and dismiss; the gallery action gets the flag to
    // close the dialog itself.
    if (showMediaSourceDialog.value) {
        MediaSourceDialog(
            null,
            galleryLaunchAction(mediaLauncher, context, showMediaSourceDialog),
            {
                // The dialog is closed before the camera starts, so it is not shown again on
                // return.
                showMediaSourceDialog.value = false
                launchCamera()
            },
            { showMediaSourceDialog.value = false }
        )
    }

    // The sheet lists avatars with their loading flag and aspect ratio; its dismiss lambda only
    // clears the flag.
    if (showAvatarSheet.value) {
        AvatarPickerSheet(
            Modifier,
            uiState.avatars,
            uiState.isAvatarsLoading,
            uiState.selectedAspectRatio,
            viewModel::onAspectRatioSelected,
            viewModel::onAvatarSelected,
            { showAvatarSheet.value = false }
        )
    }
}

/**
 * Every value comes from uiState or a parameter, so the same state always draws the same screen.
 */
@Composable
fun WelraTroGeneratorContent(
    uiState: WelraTroGeneratorUiState,
    credits: Int,
    showCredits: Boolean,
    isSceneMode: Boolean,
    onBackAction: () -> Unit,
    onCreditsClick: () -> Unit,
    onAddAvatarClick: () -> Unit,
    onPublicAvatarsClick: () -> Unit,
    onRemoveAvatarClick: () -> Unit,
    onLanguageSelected: (ItemModel) -> Unit,
    onSpeakerSelected: (Speaker) -> Unit,
    onVoiceOptionSelected: (WelraTroVoiceOption) -> Unit,
    onAddVoiceFileClick: () -> Unit,
    onVoiceClonePlayClick: () -> Unit,
    onRemoveVoiceCloneClick: () -> Unit,
    onSpeechTextChanged: (TextFieldValue) -> Unit,
    onPlaySpeechClick: () -> Unit,
    onUpgradeInfoClick: () -> Unit,
    onQualitySelected: (QuaveRioQuality) -> Unit,
    onGenerateClick: () -> Unit
) {
    // Read here so the tap handler below can clear focus.
    val focusManager = LocalFocusManager.current
    // imePadding keeps the content above the keyboard; the Unit key installs the tap detector once
    // rather than on each recomposition.
    Scaffold(
        // Tapping outside of an input clears the focus.
        modifier = Modifier.imePadding().pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = { WelraTroTopBar(onBackAction, showCredits, uiState, onCreditsClick) },
        bottomBar = { WelraTroBottomBar(uiState, onGenerateClick) },
        content = { padding ->
            WelraTroGeneratorBody(
                padding, uiState, onAddAvatarClick, onPublicAvatarsClick, onRemoveAvatarClick,
                onLanguageSelected, onVoiceOptionSelected, isSceneMode, onSpeakerSelected, credits,
                onAddVoiceFileClick, onVoiceClonePlayClick, onRemoveVoiceCloneClick, onSpeechTextChanged,
                onPlaySpeechClick, onUpgradeInfoClick, onQualitySelected
            )
        }
    )
}

