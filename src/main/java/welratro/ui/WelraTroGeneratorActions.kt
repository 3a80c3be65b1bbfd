package welratro.ui

import aiavatarnav.AvatarNavigator
import analytics.AvatarAnalytics
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.snackbar.SnackbarController
import java.io.File
import welratro.WelraTroGeneratorViewModel

/*
 * The avatar generator screen's actions and its events' handler (missing from the tree; written
 * from WelraTroGeneratorScreen, which calls them).
 */

/** Tells the view model when the screen is left and shown again; a progress shown when it was left ends. */
fun avatarLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: WelraTroGeneratorViewModel,
    wasPaused: MutableState<Boolean>,
    showProgress: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                wasPaused.value = true
                viewModel.onPause()
            }
            Lifecycle.Event.ON_RESUME -> if (wasPaused.value) {
                wasPaused.value = false
                showProgress.value = false
                viewModel.onResume()
            }
            else -> Unit
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}

/** The picture picked from the device goes to the view model. */
fun mediaResultHandler(viewModel: WelraTroGeneratorViewModel): (Uri?) -> Unit = { uri -> viewModel.onMediaPicked(uri) }

/** The camera takes a picture into a new file of the app's cache, shared through its file provider. */
fun cameraLaunchAction(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    captureUri: MutableState<Uri?>,
): () -> Unit = {
    val file = File(context.cacheDir, "avatar-${System.currentTimeMillis()}.jpg")
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    captureUri.value = uri
    launcher.launch(uri)
}

/** The device's pictures, once the source dialog is closed. */
fun galleryLaunchAction(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    context: Context,
    showMediaSourceDialog: MutableState<Boolean>,
): () -> Unit = {
    showMediaSourceDialog.value = false
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

fun confirmRemoveAction(viewModel: WelraTroGeneratorViewModel, showRemoveDialog: MutableState<Boolean>): () -> Unit = {
    showRemoveDialog.value = false
    viewModel.onRemoveAvatarConfirmed()
}

fun dismissRemoveAction(viewModel: WelraTroGeneratorViewModel, showRemoveDialog: MutableState<Boolean>): () -> Unit = {
    showRemoveDialog.value = false
}

fun loaderCloseAction(viewModel: WelraTroGeneratorViewModel, showProgress: MutableState<Boolean>): () -> Unit = {
    showProgress.value = false
}

/** What the view model asks, done: the sign-in, the credits screen, the paywall, a sheet or dialog, the voice's file, a message, the made project. */
fun handleGeneratorEvent(
    event: WelraTroGeneratorEvent,
    onFinish: () -> Unit,
    openSignIn: () -> Unit,
    navigator: AvatarNavigator,
    snackbarController: SnackbarController,
    context: Context,
    viewModel: WelraTroGeneratorViewModel,
    onOpenProject: (String, String) -> Unit,
    analytics: AvatarAnalytics,
    onOpenPaywall: (String) -> Unit,
    showAvatarSheet: MutableState<Boolean>,
    showMediaSourceDialog: MutableState<Boolean>,
    wasPaused: MutableState<Boolean>,
    showRemoveDialog: MutableState<Boolean>,
    showProgress: MutableState<Boolean>,
) {
    when (event) {
        WelraTroGeneratorEvent.OpenSignIn -> openSignIn()
        WelraTroGeneratorEvent.OpenRefill -> navigator.openRefill()
        is WelraTroGeneratorEvent.OpenPaywall -> onOpenPaywall(event.reason)
        WelraTroGeneratorEvent.LowCredits -> navigator.showLowCredits()
        WelraTroGeneratorEvent.ShowAvatarSheet -> showAvatarSheet.value = true
        WelraTroGeneratorEvent.ShowMediaSource -> showMediaSourceDialog.value = true
        WelraTroGeneratorEvent.PickVoiceFile -> navigator.pickVoiceFile()
        WelraTroGeneratorEvent.ShowRemoveDialog -> showRemoveDialog.value = true
        is WelraTroGeneratorEvent.ShowMessage -> android.widget.Toast.makeText(context, event.message.asString(context), android.widget.Toast.LENGTH_SHORT).show()
        is WelraTroGeneratorEvent.OpenProject -> {
            analytics.logEvent("ai_avatar_generated", mapOf("project_id" to event.projectId))
            onOpenProject(event.projectId, event.title)
        }
    }
}
