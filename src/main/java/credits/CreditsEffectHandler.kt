/*
 * Turns each generator effect into one UI or navigation call: opening the paywall with analytics
 * data, dismissing, showing a text or confirmation dialog, opening a project, showing loading,
 * retrying, scrolling into view or upgrading. Every collaborator arrives through the constructor,
 * and handle is a single when over the effect with one branch per effect type. The dismiss and
 * show-loading branches first pause the view model's audio player when one exists.
 */
package credits

import android.content.Context
import app.renvavan.GeneratorViewModel
import app.mivovia.navigation.AnalyticsDataHandler
import app.compose3.ActionFunctionReference
import app.coroutine.DelegatingFunctionRef
import app.genai.generator.DismissGenerator
import app.genai.generator.GeneratorEffect
import app.genai.generator.HighDemandNotice
import app.genai.generator.LowCreditsNotice
import app.genai.generator.OnOpenPaywall
import app.genai.generator.OpenRedwood
import app.genai.generator.RetryRequested
import app.genai.generator.ScrollIntoView
import app.genai.generator.ShowLoading
import app.genai.generator.ShowMessage
import app.genai.generator.UpgradeRequested
import app.navigation.api.RedwoodNavigation
import app.navigation3.RedwoodNavigator
import app.network2.PreviewMode
import app.state.BringIntoViewRequesterRegistry
import app.ui.card.ConfirmationRequest
import app.ui.card.DialogController
import app.ui.card.SimpleDialog
import com.lanrovo.jalvomex.R
import d5.b_2
import app.runtime.u0_2

class CreditsEffectHandler(
    private val navigator: AnalyticsDataHandler,
    private val viewModel: GeneratorViewModel,
    private val onDismiss: ActionFunctionReference,
    private val eventChannel: DialogController,
    private val context: Context,
    private val videoSaver: RedwoodNavigation,
    private val loadingState: u0_2<Boolean>,
    private val onRetry: DelegatingFunctionRef,
    private val bringIntoViewRegistry: BringIntoViewRequesterRegistry,
    private val onUpgrade: DelegatingFunctionRef,
) {

    suspend fun handle(pendingAction: GeneratorEffect) {
        // Read once per call; when it is null, the pause calls below are skipped.
        val audioPlayer = viewModel.audioPlayer
        when (pendingAction) {
            is OnOpenPaywall -> {
                navigator.invoke(pendingAction.analyticsData)
            }

            DismissGenerator -> {
                // Audio is paused before the dismiss callback runs, so nothing keeps playing after
                // the generator closes.
                audioPlayer?.pause()
                onDismiss.invoke()
            }

            is ShowMessage -> {
                // The message text is resolved against the handler's context at the moment the
                // dialog is shown.
                eventChannel.show(
                    SimpleDialog(
                        pendingAction.text.resolve(context)
                    )
                )
            }

            is OpenRedwood -> {
                (videoSaver as RedwoodNavigator).openRedwoodWithOrigin(
                    context,
                    pendingAction.projectId,
                    PreviewMode.AI_VIDEO_GENERATOR
                )
            }

            ShowLoading -> {
                audioPlayer?.pause()
                // This handler only ever sets the flag to true; no branch here clears it.
                loadingState.value = true
            }

            // A dialog with a confirm button only, since the dismiss text is null; confirming
            // calls the view model's refill handler.
            LowCreditsNotice -> {
                val subtitle = b_2.e(context, R.string.low_ai_video_credits_subtitle)
                eventChannel.show(
                    ConfirmationRequest(
                        message = subtitle,
                        titleRes = R.string.low_ai_credits_dialog_title,
                        confirmTextRes = R.string.editor_trimmingContinue,
                        dismissTextRes = null,
                        onConfirmed = viewModel::handleRefillAction,
                    )
                )
            }

            // Unlike the low-credits dialog, this one has both buttons, and confirming goes to the
            // view model's upgrade handler.
            HighDemandNotice -> {
                val subtitle = b_2.e(context, R.string.high_demand_subtitle)
                eventChannel.show(
                    ConfirmationRequest(
                        message = subtitle,
                        titleRes = R.string.high_demand_title,
                        confirmTextRes = R.string.editor_alert_upgrade,
                        dismissTextRes = R.string.high_demand_come_back,
                        onConfirmed = viewModel::onCountryBlockedUpgrade,
                    )
                )
            }

            RetryRequested -> {
                onRetry.invoke()
            }

            ScrollIntoView -> {
                bringIntoViewRegistry.bringIntoView(null)
            }

            UpgradeRequested -> onUpgrade.invoke()
        }
    }
}
