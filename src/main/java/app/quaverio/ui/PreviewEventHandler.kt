/*
 * Turns the receiving side effect into one UI action: it queues a dialog, drives the player, opens
 * a picker or the premium screen, calls a navigation or step callback, or starts a coroutine.
 * Dialogs are added to the DialogQueue with +=, while the loading flag and the low-credits dialog
 * are shown by writing into the MutableState holders the caller passes in. Saving and sharing run
 * in the LayerStore's own scope, and only the text-to-image result uses the scope parameter.
 */
package app.quaverio.ui

import app.dispatch2.applyTextToImageResult
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.mediautil.findActivity
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import com.lanrovo.jalvomex.R
import app.ui.back.k
import quaverio.QuaveRioViewModel
import app.editor.references.EditState
import app.editor.references.LaunchPicker
import app.editor.references.NavigateToPreview
import app.editor.references.NextStep
import app.editor.references.OnOpenPaywall
import app.editor.references.OnOpenStorageUpgrade
import app.editor.references.OpenPremium
import app.editor.references.PausePlayer
import app.editor.references.PickVideo
import app.editor.references.PlayTrialSpeech
import app.editor.references.Retry
import app.editor.references.SaveVideo
import app.editor.references.SelectImages
import app.editor.references.SetTextToImageResultAndClose
import app.editor.references.ShareVideo
import app.editor.references.ShowError
import app.editor.references.ShowLoadingDialog
import app.editor.references.ShowLowCredits
import app.editor.references.SideEffect
import app.paywall.PremiumLauncher
import k60.LayerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.u_2
import o0.y_2
import dialog.DefaultConfirmationDialogState
import dialog.DialogQueue
import dialog.NoStorageDialog
import dialog.TwoButtonsDialogState
import app.aidialog.CreditsAction
import app.aidialog.LowAiCreditsDialogState
import app.util4.launchMediaPicker
import app.util4.launchPicker
import app.projects3.MediaType2

fun SideEffect.PreviewEventHandler(
    navigator: DialogQueue,
    context: Context,
    loadingState: MutableState<Boolean>,
    presenter: QuaveRioViewModel,
    player: ExoPlayer,
    upgradeState: MutableState<LowAiCreditsDialogState?>,
    activity: k<*, *>,
    onRetry: () -> Unit,
    mediaSaver: LayerStore,
    onNextStep: () -> Unit,
    onNavigate: (PreviewVideoScreenRoute) -> Unit,
    onSelectImages: (List<Any?>) -> Unit,
    stateStore: u_2,
    dataSource: EditState,
    dispatcher: y_2,
    premiumLauncher: PremiumLauncher,
    scope: CoroutineScope,
) {
    // Names the receiver so the when can smart-cast each branch; showErrorDialog's own event
    // parameter shadows this name inside that function.
    val event: SideEffect = this

    // Turns the event's message into text using context, then queues it as a confirmation dialog.
    fun showErrorDialog(event: ShowError) {
        navigator += DefaultConfirmationDialogState(event.message.string(context))
    }

    // The dialog cannot be cancelled, so the user has to press a button, and the confirm button
    // calls presenter.onCountryBlockedUpgrade.
    fun showUpgradeCheckingFailedDialog() {
        navigator += TwoButtonsDialogState(
            message = ContextCompat.getString(context, R.string.high_demand_subtitle),
            cancelable = false,
            title = R.string.high_demand_title,
            confirmButtonTextResId = R.string.editor_alert_upgrade,
            dismissButtonTextResId = R.string.high_demand_come_back,
            confirmButtonClicked = presenter::onCountryBlockedUpgrade
        )
    }

    // Dismissing this dialog reports back through presenter.onConfirmNoStorageDialog.
    fun showNoStorageDialog() {
        navigator += NoStorageDialog(
            message = R.string.editor_alert_storageLimit_message,
            onDismissButtonClicked = presenter::onConfirmNoStorageDialog
        )
    }

    when (event) {
        is ShowError -> showErrorDialog(event)
        // This only turns the flag on; nothing in this handler turns it off again.
        ShowLoadingDialog -> loadingState.value = true
        OnOpenPaywall -> showUpgradeCheckingFailedDialog()
        OnOpenStorageUpgrade -> showNoStorageDialog()
        is PlayTrialSpeech -> {
            // The media item is set and the player prepared before play, because a player that was
            // never prepared has nothing loaded to start.
            player.setMediaItem(MediaItem.fromUri(event.url))
            player.prepare()
            player.play()
        }
        PausePlayer -> player.pause()
        is ShowLowCredits -> {
            val plan = event.upgradePlan
            // Subscribers without a plan to upgrade to can only refill their credits
            val canUpgrade = !(event.hasSubscription && plan == null)
            // The subtitle depends only on whether a plan exists. With a subscription and a plan,
            // the buttons are UPGRADE and REFILL. With a subscription but no plan, the only button
            // is REFILL. Without a subscription, the only button is UPGRADE.
            upgradeState.value = LowAiCreditsDialogState(
                if (plan != null) R.string.low_ai_credits_upgrade_subtitle else R.string.low_ai_video_credits_subtitle,
                plan?.name,
                if (canUpgrade) CreditsAction.UPGRADE else CreditsAction.REFILL,
                if (canUpgrade && event.hasSubscription) CreditsAction.REFILL else null,
            )
        }
        is LaunchPicker -> activity.launchPicker(context, event.request)
        is PickVideo -> activity.launchMediaPicker(context, event.selectionMode, MediaType2.Video)
        Retry -> onRetry()
        // This runs in mediaSaver's scope, not the scope parameter, so the save follows that
        // store's lifetime; sharing below works the same way.
        SaveVideo -> mediaSaver.scope.launch { mediaSaver.saveVideo() }
        NextStep -> onNextStep()
        ShareVideo -> mediaSaver.scope.launch { mediaSaver.shareVideo() }
        is OpenPremium -> premiumLauncher.open(context.findActivity(), analytics = event.analytics)
        is NavigateToPreview -> onNavigate(event.route)
        is SelectImages -> onSelectImages(event.images)
        is SetTextToImageResultAndClose -> scope.launch {
            applyTextToImageResult(event, stateStore, dataSource, dispatcher)
        }
    }
}
