/*
 * Turns one-off actions from three view models into UI effects, and each of the three factories
 * returns a suspending handler that runs in a CoroutineScope and matches on the action type. A
 * handler keeps no state of its own. It works only through what the caller passes in: navigation,
 * launchers, the shared DialogQueue, and MutableState holders that the caller reads and renders.
 * Dialog confirm callbacks point back into the view model, so the user's choice re-enters that
 * view model instead of being handled here.
 */
package app.texttoimage

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.mivovia.MivoViaViewModel
import app.mivovia.actions.MivoViaAction
import app.mivovia.actions.MivoViaDestination
import app.mivovia.actions.MivoViaOptions
import app.credits.LowCreditsButton
import app.credits.LowCreditsDialogState
import app.dialog.AlertDialogRequest
import dialog.ConfirmationRequest
import dialog.DialogQueue
import app.dispatch.CreditsLauncher
import app.dispatch.EditorLauncher
import app.dispatch.PaywallLauncher
import app.localization.localizedString
import app.navigation.navigateBack
import app.paywall.PaywallSource
import app.projects.Project
import app.projects.ProjectsViewModel
import app.projects.actions.ProjectsAction
import app.projects.showDownloadSuccessSnackbar
import app.state.actions.RawText
import app.state.actions.ResourceText
import app.state.actions.UiText
import app.texttoimage2.TextToImageViewModel
import app.texttoimage3.NavigateBack
import app.texttoimage3.NavigateToPreview
import app.texttoimage3.OnOpenPaywall
import app.texttoimage3.OpenCreditsRefill
import app.texttoimage3.OpenEditor
import app.texttoimage3.OpenQuaveRioForAnimate
import app.texttoimage3.SelectedVideoItem
import app.texttoimage3.SetTextToImageResultAndClose
import app.texttoimage3.ShowAnimateMultipleUpgrade
import app.texttoimage3.ShowError
import app.texttoimage3.ShowLoader
import app.texttoimage3.ShowLowCredits
import app.texttoimage3.TextToImageAction
import app.util.findActivity
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.layout2.c8_2

/**
 * Maps each text-to-image action to a one-off UI effect. When onAnimate is null,
 * OpenQuaveRioForAnimate does nothing.
 */
internal fun textToImageActions(
    navController: NavHostController,
    paywallLauncher: PaywallLauncher,
    context: Context,
    closeImageGenerationFlow: () -> Unit,
    onAnimate: ((List<SelectedVideoItem>) -> Unit)?,
    setTextToImageResult: (TextToImageGenerationResultData) -> Unit,
    dialogQueue: DialogQueue,
    creditsLauncher: CreditsLauncher,
    editorLauncher: EditorLauncher,
    lowCreditsState: MutableState<LowCreditsDialogState?>,
    viewModel: TextToImageViewModel,
    showLoader: MutableState<Boolean>,
): suspend CoroutineScope.(TextToImageAction) -> Unit = { action ->
    when (action) {
        is NavigateToPreview -> navController.navigate(action.route)
        is OnOpenPaywall -> {
            // The paywall launch comes first and the image-generation flow is closed right after
            // it returns, so this one action both opens the paywall and ends the flow.
            paywallLauncher.launch(context, action.analyticsData)
            closeImageGenerationFlow()
        }
        is OpenQuaveRioForAnimate -> onAnimate?.invoke(action.items)
        is SetTextToImageResultAndClose -> setTextToImageResult(action.result)
        is ShowError -> {
            // Declared as var because an empty raw message is swapped for a resource text before
            // display.
            var message: UiText = action.message
            // An empty raw message falls back to the generic error text.
            if (message is RawText && message.value.isNullOrEmpty()) {
                // For example, RawText("") or a RawText whose value is null becomes the generic
                // error resource. A non-empty RawText and any ResourceText pass through unchanged.
                message = ResourceText(R.string.general_somethingWrong)
            }
            // The message is resolved to a plain string with the current context before it is
            // queued, so the ConfirmationRequest holds final text.
            dialogQueue.add(ConfirmationRequest(message.asString(context)))
        }
        ShowLoader -> {
            // This handler only ever sets the flag to true, and no other action here clears it.
            // The screen shows a full-screen loader for as long as it stays true.
            showLoader.value = true
        }
        OpenCreditsRefill -> creditsLauncher.launch(context)
        NavigateBack -> navController.navigateBack()
        is OpenEditor -> editorLauncher.launch(context.findActivity(), data = action.data)
        is ShowLowCredits -> {
            val canRefill = action.canRefill
            val upgradePlan = action.upgradePlan
            // showUpgrade is false only when a refill is possible and there is no plan to upgrade
            // to. For example, canRefill=true with upgradePlan=null gives primary REFILL, no
            // secondary button, and the video-credits subtitle. canRefill=true with a plan gives
            // primary UPGRADE, secondary REFILL, and the upgrade subtitle. canRefill=false gives
            // primary UPGRADE with no secondary, whether or not a plan exists.
            val showUpgrade = !(canRefill && upgradePlan == null)
            val subtitle = if (upgradePlan != null) {
                R.string.low_ai_credits_upgrade_subtitle
            } else {
                R.string.low_ai_video_credits_subtitle
            }
            // planName stays null whenever there is no upgrade plan, matching the subtitle chosen
            // above.
            val planName = upgradePlan?.name
            val primaryButton = if (showUpgrade) LowCreditsButton.UPGRADE else LowCreditsButton.REFILL
            // Refill is offered as a second option only next to an upgrade.
            val secondaryButton = if (!showUpgrade || !canRefill) null else LowCreditsButton.REFILL
            // A non-null value makes the screen show LowCreditsDialog. The dialog's dismiss sets
            // the value back to null.
            lowCreditsState.value = LowCreditsDialogState(subtitle, planName, primaryButton, secondaryButton)
        }
        ShowAnimateMultipleUpgrade -> {
            // Confirming hands control to the view model's animate-multiple upgrade handler, and
            // the confirm label reuses the editor's continue string.
            val message = localizedString(context, R.string.text_to_image_animate_multiple_upgrade_message)
            dialogQueue.add(
                AlertDialogRequest(
                    message,
                    confirmText = R.string.editor_trimmingContinue,
                    onConfirm = viewModel::handleAnimateMultipleUpgradeAction,
                )
            )
        }
    }
}

/**
 * Builds the handler for MivoVia actions. The view model's player is read once per action and may
 * be null, in which case the pause calls are skipped. Every action that covers the player with a
 * dialog, an options sheet or a close pauses playback first.
 */
internal fun mivoViaActions(
    onNavigate: (MivoViaDestination) -> Unit,
    viewModel: MivoViaViewModel,
    onClose: () -> Unit,
    dialogQueue: DialogQueue,
    context: Context,
    paywallLauncher: PaywallLauncher,
    exitDialogVisible: MutableState<Boolean>,
    optionsState: MutableState<MivoViaOptions?>,
    upgradeDialogVisible: MutableState<Boolean>,
    onCreateAnotherVideo: () -> Unit,
    onNavigateBack: () -> Unit,
    onOpenSupport: () -> Unit,
): suspend CoroutineScope.(MivoViaAction) -> Unit = { action ->
    val player = viewModel.player
    when (action) {
        is MivoViaAction.Navigate -> onNavigate(action.destination)
        // Playback is paused before onClose so the player is not left running while the screen
        // closes.
        MivoViaAction.Close -> {
            player?.pause()
            onClose()
        }
        is MivoViaAction.ShowError -> dialogQueue.add(ConfirmationRequest(action.message.asString(context)))
        is MivoViaAction.OpenPaywall -> paywallLauncher.launch(context, action.analyticsData, PaywallSource.AI_VIDEO)
        // The exit dialog only becomes visible through exitDialogVisible. Hiding it again is up to
        // whoever reads that state.
        MivoViaAction.ShowExitDialog -> {
            player?.pause()
            exitDialogVisible.value = true
        }
        // Unlike the text-to-image flow, low credits here uses a generic alert whose confirm goes
        // straight to the view model's refill handler.
        MivoViaAction.ShowLowCredits -> {
            val message = localizedString(context, R.string.low_ai_video_credits_subtitle)
            dialogQueue.add(
                AlertDialogRequest(
                    message,
                    title = R.string.low_ai_credits_dialog_title,
                    confirmText = R.string.low_ai_credits_dialog_confirm_button_title,
                    onConfirm = viewModel::handleRefillAction,
                )
            )
        }
        is MivoViaAction.ShowOptions -> {
            player?.pause()
            // Storing the options shows them. The caller presumably clears optionsState to null to
            // hide them, since nothing here does.
            optionsState.value = action.options
        }
        MivoViaAction.ShowUpgradeDialog -> {
            player?.pause()
            upgradeDialogVisible.value = true
        }
        MivoViaAction.ShowScheduledPopup -> {
            val message = localizedString(context, R.string.gen_ai_scheduled_popup_description)
            // The arguments are positional, so which text and callback fill which slot depends on
            // AlertDialogRequest's parameter order. Reordering either the arguments or that
            // constructor would swap the labels or the handlers.
            dialogQueue.add(
                AlertDialogRequest(
                    message,
                    false,
                    R.string.gen_ai_scheduled_popup_title,
                    R.string.gen_ai_go_to_my_projects,
                    false,
                    R.string.gen_ai_create_another_video,
                    viewModel::onNavigateToMyVideos,
                    onCreateAnotherVideo,
                    true,
                )
            )
        }
        MivoViaAction.NavigateBack -> onNavigateBack()
        MivoViaAction.OpenSupport -> onOpenSupport()
    }
}

/**
 * Builds the handler for project-list actions. Share, download and duplicate take nullable
 * callbacks, and their actions are silently ignored when the caller passes null.
 */
internal fun projectActions(
    dialogQueue: DialogQueue,
    context: Context,
    onOpenProject: (Project) -> Unit,
    scope: CoroutineScope,
    onEditProject: (Project) -> Unit,
    onShareProject: ((Project) -> Unit)?,
    onDownloadProject: ((Project) -> Unit)?,
    onDuplicateProject: ((Project) -> Unit)?,
    onRenameProject: (Project) -> Unit,
    showLoader: MutableState<Boolean>,
    snackbarHost: c8_2,
    viewModel: ProjectsViewModel,
): suspend CoroutineScope.(ProjectsAction) -> Unit = { action ->
    when (action) {
        is ProjectsAction.ShowError -> dialogQueue.add(ConfirmationRequest(action.message.asString(context)))
        is ProjectsAction.OpenProject -> onOpenProject(action.project)
        ProjectsAction.ShowDownloadSuccess -> {
            // The snackbar runs in its own coroutine on the given scope instead of being awaited,
            // so this handler returns without waiting for showDownloadSuccessSnackbar to finish.
            scope.launch { showDownloadSuccessSnackbar(snackbarHost, context) }
        }
        is ProjectsAction.EditProject -> onEditProject(action.project)
        is ProjectsAction.ConfirmDelete -> {
            // Deletion happens only through the confirm callback. The full ConfirmDelete action is
            // passed to the view model, and cancelling leads to no call from this code.
            val message = localizedString(context, R.string.projects_delete)
            dialogQueue.add(
                AlertDialogRequest(
                    message,
                    true,
                    confirmText = R.string.general_delete,
                    dismissText = R.string.general_cancel,
                    onConfirm = { viewModel.deleteProject(action) },
                )
            )
        }
        is ProjectsAction.ShareProject -> onShareProject?.invoke(action.project)
        is ProjectsAction.DownloadProject -> onDownloadProject?.invoke(action.project)
        is ProjectsAction.DuplicateProject -> onDuplicateProject?.invoke(action.project)
        is ProjectsAction.RenameProject -> onRenameProject(action.project)
        is ProjectsAction.ShowLoader -> {
            // As in the text-to-image handler, the loader flag is only set to true here.
            showLoader.value = true
        }
    }
}
