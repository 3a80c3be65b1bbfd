/*
 * Turns each effect emitted for the image-to-video preview into one side effect on the UI.
 * Possible side effects are a dialog through the dialog controller, the loading flag, the media
 * picker, a paywall, a navigation call, a selection callback, or a background job. The caller
 * invokes the handler once per effect and supplies a coroutine scope. Dialogs carry method
 * references on the presenter, and those run when the user confirms, so the presenter's reaction
 * is deferred until then. Draft saving and the tool flow run on the generation controller's own
 * scope. Video processing runs on the scope the caller passes in.
 */
package app.quaverio.preview

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.navigation.api.PaywallNavigator
import app.templates2.UiUtils
import app.ui.card.ConfirmationRequest
import app.ui.card.DialogController
import app.ui.card.NoStorageDialog
import app.ui.card.SimpleDialog
import contexts.findActivity
import app.backhandler.n_2
import effects.CountryBlocked
import effects.ImageToVideoState
import effects.LowCredits
import effects.NavigateToPreview
import effects.NoStorage
import effects.PreviewVideoEffect
import effects.ProcessVideo
import effects.SaveDraft
import effects.SelectMedia
import effects.SelectMediaItems
import actions.ShowError
import effects.ShowLoading
import effects.ShowPaywall
import effects.ToolType
import effects.Upgrade
import generation.GenerationController
import generation.UpgradeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.launchMediaPicker
import ui.layout.v_2
import picker.PickerRequest
import processing.ProcessVideoJob
import routing.PreviewNavigator
import routing.UpgradeLauncher
import app.coroutines.ui.QuaveRioViewModel

class PreviewVideoEventHandler(
    private val eventSink: DialogController,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val presenter: QuaveRioViewModel,
    private val pickerLauncher: n_2,
    private val generationController: GenerationController,
    private val onUpgrade: UpgradeLauncher,
    private val paywallNavigator: PaywallNavigator,
    private val navController: PreviewNavigator,
    private val onSelectMediaItems: (List<Any?>) -> Unit,
    private val panelState: v_2,
    private val screenState: ImageToVideoState,
    private val pagerState: PagerState,
) {
    /**
     * Each branch either acts directly or starts a coroutine and returns at once. Launched jobs
     * are not awaited here, so the caller can go on to the next effect.
     */
    suspend operator fun invoke(scope: CoroutineScope, effect: PreviewVideoEffect) {
        when (effect) {
            is ShowError -> {
                // The error text is resolved against the current context, so it follows the active
                // locale and resources.
                eventSink.show(SimpleDialog(effect.message.asString(context)))
            }
            ShowLoading -> {
                // Writing the state value triggers recomposition wherever isLoading is read.
                isLoading.value = true
            }
            CountryBlocked -> {
                // The subtitle is resolved to a string here, while the title and buttons are
                // passed as resource ids for the dialog to resolve.
                val message = UiUtils.getString(
                    context,
                    com.lanrovo.jalvomex.R.string.high_demand_subtitle
                )
                // This dialog passes cancelable = false, unlike the low-credits dialog, which
                // keeps the default. Confirming runs onCountryBlockedUpgrade on the presenter.
                eventSink.show(
                    ConfirmationRequest(
                        message = message,
                        cancelable = false,
                        titleResId = com.lanrovo.jalvomex.R.string.high_demand_title,
                        positiveResId = com.lanrovo.jalvomex.R.string.editor_alert_upgrade,
                        negativeResId = com.lanrovo.jalvomex.R.string.high_demand_come_back,
                        extraOnConfirm = presenter::onCountryBlockedUpgrade
                    )
                )
            }
            NoStorage -> {
                // Confirming the storage dialog hands control back to the presenter through
                // onConfirmNoStorageDialog.
                eventSink.show(
                    NoStorageDialog(
                        com.lanrovo.jalvomex.R.string.editor_alert_storageLimit_message,
                        presenter::onConfirmNoStorageDialog
                    )
                )
            }
            LowCredits -> {
                val message = UiUtils.getString(
                    context,
                    com.lanrovo.jalvomex.R.string.low_ai_video_credits_subtitle
                )
                // No negative label is given, so the dialog keeps its default for that button.
                // Confirming runs handleRefillAction.
                eventSink.show(
                    ConfirmationRequest(
                        message = message,
                        titleResId = com.lanrovo.jalvomex.R.string.low_ai_credits_dialog_title,
                        positiveResId = com.lanrovo.jalvomex.R.string.editor_trimmingContinue,
                        extraOnConfirm = presenter::handleRefillAction
                    )
                )
            }
            // The picker is opened through the launcher the caller registered, so the result
            // arrives wherever that launcher delivers it.
            SelectMedia -> launchMediaPicker(pickerLauncher, context, PickerRequest(1))
            SaveDraft -> {
                // SaveDraft and ToolType start the same UpgradeFlow on the controller's scope and
                // differ only in its last argument, 1 here and 0 below.
                generationController.coroutineScope().launch(block = UpgradeFlow(generationController, null, 1))
            }
            Upgrade -> onUpgrade.invoke()
            ToolType -> {
                generationController.coroutineScope().launch(block = UpgradeFlow(generationController, null, 0))
            }
            is ShowPaywall -> {
                // The paywall navigator takes an Activity, so it is looked up from the handler's
                // context first.
                val activity = findActivity(context)
                paywallNavigator.open(activity, analyticsData = effect.analyticsData)
            }
            is NavigateToPreview -> navController.invoke(effect.route)
            is SelectMediaItems -> onSelectMediaItems.invoke(effect.items)
            is ProcessVideo -> {
                // The job is tied to the caller's scope, so cancelling that scope also cancels the
                // processing.
                scope.launch(block = ProcessVideoJob(effect, panelState, screenState, pagerState, null, 8))
            }
        }
    }
}
