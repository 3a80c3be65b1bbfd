/*
 * Routes a two-argument callback to one of twenty-one branches, chosen by the integer kind fixed
 * at construction. Each branch casts the arguments and the object held in g to the exact types it
 * expects, so a kind paired with the wrong g or wrong arguments fails with ClassCastException.
 * Some branches render a UI state into fragment or activity views. Others launch a coroutine task
 * on a view model or controller scope, or forward directly to navigation, screen selection,
 * composable rendering or error display. Kinds 15 and 16 build dialogs from inflated layouts and
 * throw NullPointerException naming the first required child view that is absent.
 */
package app.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.actions.ActivityAction
import app.ai.GeneratedVideo
import app.ai.QuaveRioItemModel
import app.peltera.MivoViaTimelineController
import app.aitimeline.ImageResultTask
import app.peltera.ShowError
import app.peltera.TimelineAiImageHandler
import app.mivovia.GenerateMivoViaParms
import app.billing.PurchaseState2
import app.clicks.ClickAction
import app.compose.ComposableContent
import app.dialogs.Dialogs
import app.editor.EditorLaunchTask
import app.editor.ExoPlayerState
import app.editor.PlayerLaunchTask
import app.flow2.AddToProject
import app.flow2.Item
import app.flow2.MediaFileCallback
import app.flow2.MediaFileProcessor
import app.fontpicker.FontsViewModel
import app.fonts.FontSelectionContext
import app.genai.credits.CreditGateViewModel
import app.genai.credits.QuaveRioTask
import app.generatetasks.GenerateVideoTask
import app.generation.GenerationOptions
import app.media.selection.LocalMediaState
import app.media.selection.MediaSuccessState
import app.media.selection.MediaUiState
import app.media3.MediaItem
import app.media3.MediaSource
import app.media3.MediaType2
import app.ai.action.MediaSectionAction
import app.navigation.ScreenPickerHost
import app.paywalltasks.PurchaseStateTask
import app.player.SaveInfo
import app.redwood.DismissAction
import app.redwood.MainViewState
import app.redwood.MutableStateHolder
import app.redwood.Status2
import app.redwood.ViewModelHost
import app.review.ReviewState
import app.routes.NavigationActions
import app.screens.ScreenHolder
import app.push.DispatchRunnable
import app.statusclick.ActivityClickAction
import app.templatedetail.TemplateDetailViewModel
import app.templatelaunch.TemplateDetailTask
import app.templates.TemplateId
import app.texttoimage2.TextToImageSocketEvent
import app.timelinetasks.VideoResultTask
import app.update.ActivityDialogAction
import app.viewutil.PreDrawActions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Two-argument function reference; [kind] selects which target it invokes.
 */
class FunctionDispatcher(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    functionName: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : a_2(
    arity,
    flags,
    ownerClass,
    owner,
    functionName,
    signature
), Function2<Any?, Any?, Unit> {

    /**
     * No branch checks types before casting, and kinds that take one value ignore second; only
     * kinds 4, 5, 7 to 13 read it.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Only MediaSuccessState changes views here; any other state leaves the folder
                // screen exactly as it was, including the loading animation.
                val newState = first as MediaUiState
                val fragment = g as MediaFoldersFragment
                if (newState is MediaSuccessState) {
                    val permissionType = newState.permissionType
                    val mediaFolders = newState.allFolders

                    fragment.folderListAdapter.submit(mediaFolders)

                    // The adapter is refreshed after its permission type changes, so its row
                    // reflects the new access level rather than the previous one.
                    val permissionAdapter = fragment.mediaPermissionAdapter
                    permissionAdapter.permissionType = permissionType
                    permissionAdapter.refresh()

                    // The loading animation shows only while access is granted and no folders are
                    // listed yet. For example, an empty list with access gives VISIBLE, while an
                    // empty list without access gives GONE, because the permission layout takes
                    // over instead.
                    fragment.binding.loadingAnimation.visibility =
                        if (mediaFolders.isEmpty() && permissionType.hasAccess()) View.VISIBLE else View.GONE
                    fragment.binding.permissionLayout.visibility =
                        if (permissionType.hasAccess().not()) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                // The cast to List<Item> is unchecked, so a wrong element type only surfaces when
                // map reads each element.
                val list = first as List<Item>
                val mediaFileProcessor = g as MediaFileProcessor
                // An empty list publishes nothing, so mediaFlow keeps whatever event it already
                // held.
                if (list.isNotEmpty()) {
                    // Each item becomes a network image MediaItem; a null url becomes an empty
                    // string both in the parsed Uri and in the last field.
                    val itemsToAdd = list.map { generatedContentItem ->
                        MediaItem(
                            generatedContentItem.id,
                            Uri.parse(generatedContentItem.url ?: ""),
                            MediaSource.Network,
                            MediaType2.Image,
                            0,
                            generatedContentItem.url ?: ""
                        )
                    }

                    // Bundles the converted items with a MediaFileCallback built on the same
                    // processor that receives the event.
                    val event = AddToProject(
                        itemsToAdd,
                        MediaFileCallback(mediaFileProcessor, 0)
                    )
                    // Assigning value replaces any event still held by mediaFlow.
                    mediaFileProcessor.mediaFlow.value = event
                }
            }
            2 -> {
                val action = first as MediaSectionAction
                (g as MediaParentFragment).requireActivity().run {
                    // The chosen action goes back to the caller under result code 10 and the
                    // "extra_media_section_action" extra; setResult must come before finish for
                    // the result to reach the caller.
                    setResult(
                        10,
                        Intent().putExtra("extra_media_section_action", action)
                    )
                    finish()
                }
            }
            3 -> {
                val uiState = first as MediaUiState
                val fragment = g as MyMediaFragment
                // LocalMediaState deliberately changes nothing, and states other than the two
                // checked are ignored as well.
                if (uiState is LocalMediaState) {
                    // Do nothing...
                } else if (uiState is MediaSuccessState) {
                    val itemList = uiState.media as List<*>
                    val permissionType = uiState.permissionType
                    val filters = uiState.filter

                    // The controls show only for an empty list with access granted, while the
                    // loading animation is hidden whenever a success state arrives.
                    fragment.binding.controlsLayout.visibility =
                        if (itemList.isEmpty() && permissionType.hasAccess()) View.VISIBLE else View.GONE
                    fragment.binding.loadingAnimation.visibility = View.GONE

                    val selectionLimit = uiState.selectionLimit
                    val selectedMedia = uiState.selectedMedia
                    // Selection UI appears only in limited-selection mode with at least one item
                    // chosen. For example, limit 5 with 2 selected gives visible, and limit null
                    // with 3 selected gives hidden.
                    val isSelectionVisible = selectionLimit != null && selectedMedia.isNotEmpty()
                    fragment.binding.selectedCountText.visibility =
                        if (isSelectionVisible) View.VISIBLE else View.GONE
                    fragment.binding.footerFrame.visibility =
                        if (isSelectionVisible) View.VISIBLE else View.GONE

                    // This is measured before submit, against the adapter's old size, so it is
                    // true only when the selection grew. For example, 3 selected against 2 listed
                    // gives true.
                    val shouldScrollToLastIndex =
                        selectedMedia.size > fragment.selectedMediaAdapter.currentListSize()
                    val footerFrame = fragment.binding.footerFrame
                    fragment.selectedMediaAdapter.submit(
                        selectedMedia,
                        DispatchRunnable(shouldScrollToLastIndex, fragment, footerFrame)
                    )

                    if (isSelectionVisible) {
                        // Fills the selected-count string resource with the current count and the
                        // limit, e.g. 2 and 5.
                        fragment.binding.selectedCountText.text = fragment.getString(
                            R.string.mediaSelection_selectedCount,
                            selectedMedia.size,
                            selectionLimit
                        )

                        // A PaddingAnimator for the add button animator's target is registered
                        // through PreDrawActions, and only while the selection footer is visible.
                        fragment.addButtonAnimator.also { animator ->
                            val target = animator.target
                            PreDrawActions.add(target, PaddingAnimator(target, animator, 1))
                        }
                    }

                    val isAnyMediaSelected = uiState.isAnySelected
                    // The add button follows isAnySelected on its own, regardless of whether a
                    // selection limit exists.
                    fragment.addButtonAnimator.setShown(isAnyMediaSelected)
                    fragment.mediaListAdapter.submit(itemList)
                    fragment.mediaPermissionAdapter.also { adapter ->
                        adapter.permissionType = permissionType
                        adapter.refresh()
                    }

                    fragment.binding.toolbarLayout.visibility =
                        if (uiState.isFilterVisible) View.VISIBLE else View.GONE
                    // The checks run in order: both types, then all-video, then all-image. An
                    // empty filter set fails containsAll but passes the first all check, so it
                    // selects centerFrame. A set holding only Image skips the first two checks and
                    // selects subtitleText.
                    if (filters.containsAll(listOf(MediaType2.Video, MediaType2.Image))) {
                        fragment.selectFilter(fragment.binding.titleText)
                    } else if (filters.all { mediaType -> mediaType == MediaType2.Video }) {
                        fragment.selectFilter(fragment.binding.centerFrame)
                    } else if (filters.all { mediaType -> mediaType == MediaType2.Image }) {
                        fragment.selectFilter(fragment.binding.subtitleText)
                    }
                    // The bottom frame shows exactly when access is missing, mirroring the
                    // permission adapter that was just refreshed.
                    fragment.binding.bottomFrame.visibility =
                        if (permissionType.hasAccess().not()) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                val composer = first as Composer
                // The second argument arrives boxed as a Number and is converted to Int before
                // being handed to render together with the composer.
                val changed = (second as Number).toInt()
                (g as ComposableContent).render(changed, composer)
            }
            5 -> {
                val data = first as FontsGeneralData
                val selectionContext = second as FontSelectionContext
                val fontsViewModel = g as FontsViewModel
                // Returns at once; the font selection work runs inside the launched
                // EditorLaunchTask on the view model's scope.
                fontsViewModel.scope().launch(
                    block = EditorLaunchTask(fontsViewModel, data, selectionContext, null, 16)
                )
            }
            6 -> {
                // Only the value unwrapped from SaveInfo reaches PlayerLaunchTask, which is
                // launched on the scope of the player state's scopeOwner.
                val value = (first as SaveInfo).value
                val playerState = g as ExoPlayerState
                playerState.scopeOwner.scope().launch(
                    block = PlayerLaunchTask(playerState, value, null, 1)
                )
            }
            7 -> {
                val source = first as TemplateDetailScreenSource
                // The TemplateId wrapper is unwrapped, so the task receives its raw value with the
                // screen source.
                val templateId = (second as TemplateId).value
                val detailViewModel = g as TemplateDetailViewModel
                detailViewModel.scope().launch(
                    block = TemplateDetailTask(detailViewModel, templateId, source, null)
                )
            }
            // Kinds 8, 9 and 10 run identical code: a numeric id converted to Int plus a String
            // title, opened through NavigationActions on the ScreenPickerHost.
            8 -> {
                val categoryModelId = (first as Number).toInt()
                val title = second as String
                NavigationActions.open(g as ScreenPickerHost, categoryModelId, title)
            }
            9 -> {
                val categoryModelId = (first as Number).toInt()
                val title = second as String
                NavigationActions.open(g as ScreenPickerHost, categoryModelId, title)
            }
            10 -> {
                val categoryModelId = (first as Number).toInt()
                val title = second as String
                NavigationActions.open(g as ScreenPickerHost, categoryModelId, title)
            }
            11 -> {
                val generateMivoViaParms = first as GenerateMivoViaParms
                val options = second as GenerationOptions
                val creditGateViewModel = g as CreditGateViewModel
                // GenerateVideoTask takes options before the parameters, the reverse of the order
                // in which invoke receives them.
                creditGateViewModel.scope().launch(
                    block = GenerateVideoTask(creditGateViewModel, options, generateMivoViaParms, null, 9)
                )
            }
            12 -> {
                val item = first as QuaveRioItemModel
                // Cast to Long? so a null second argument passes through to QuaveRioTask instead
                // of failing.
                val payload = second as Long?
                val creditGateViewModel = g as CreditGateViewModel
                creditGateViewModel.scope().launch(
                    block = QuaveRioTask(creditGateViewModel, item, payload, null)
                )
            }
            13 -> {
                val screen = first as Screen
                // The index arrives as a Number and is converted to Int; selectScreen is given
                // null as its last argument.
                val lastIndex = (second as Number).toInt()
                (g as ScreenHolder).selectScreen(screen, lastIndex, null)
            }
            14 -> {
                val purchaseState = first as PurchaseState2
                val fragment = g as PremiumSubscriptionsFragment
                // Unlike the other launcher branches, this one does not call scope() on g; it goes
                // through the lifecycle helper applied to the fragment.
                androidx.lifecycle.d1_2.h(fragment).a(PurchaseStateTask(purchaseState, fragment, null, 22))
            }
            15 -> {
                val stateHolder = first as MutableStateHolder
                val activity = g as MainActivity

                // After the rate alert is shown, the controller's reviewState is reset to None, so
                // later emitted states do not show it again; stateHolder itself is only read.
                if (stateHolder.reviewState == ReviewState.RateAlert) {
                    val appReviewManager = activity.appReviewManager
                    val analyticsTracker = activity.analyticsTracker

                    Dialogs.showRateAlert(activity, appReviewManager, analyticsTracker)
                    activity.viewModel.reviewController.reviewState.update { ReviewState.None }
                }

                // Branches on the update state's ordinal: 0 shows the inline banner, 1 shows a
                // modal dialog and 2 does nothing. Any other ordinal throws
                // NoWhenBranchMatchedException.
                when (stateHolder.updateState.ordinal) {
                    0 -> {
                        activity.binding.updateBanner.container.visibility = View.VISIBLE
                        activity.binding.updateBanner.actionButton.setOnClickListener(
                            ClickAction(ActivityAction(activity, 2), 16)
                        )
                    }
                    // The dialog is skipped while the activity is finishing, so no window is
                    // attached to an activity that is closing.
                    1 -> if (!activity.isFinishing) {
                        val dialogRoot =
                            LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false)
                        // Id reported if a required child view is missing
                        var missingViewId = R.id.bottomLayoutBox
                        // Views are checked in the order bottomLayoutBox, cancel, dialogTitle and
                        // update, and missingViewId moves ahead before each lookup. For example, a
                        // missing cancel view makes the exception name R.id.cancel.
                        if (ViewBindings.findChildViewById<LinearLayout>(dialogRoot, R.id.bottomLayoutBox) != null) {
                            missingViewId = R.id.cancel
                            val cancelButton = ViewBindings.findChildViewById<TextView>(dialogRoot, R.id.cancel)
                            if (cancelButton != null) {
                                missingViewId = R.id.dialogTitle
                                if (ViewBindings.findChildViewById<TextView>(dialogRoot, R.id.dialogTitle) != null) {
                                    missingViewId = R.id.update
                                    val updateButton =
                                        ViewBindings.findChildViewById<Button>(dialogRoot, R.id.update)
                                    if (updateButton != null) {
                                        // The root is cast to ConstraintLayout, and a transparent
                                        // background means only the inflated layout's own drawing
                                        // shows.
                                        val dialog = MaterialAlertDialogBuilder(activity, 0)
                                            .setView(dialogRoot as ConstraintLayout)
                                            .setBackground(ColorDrawable(Color.TRANSPARENT))
                                            .create()
                                        // The animation style is written into the window
                                        // attributes before show, so it applies when the dialog
                                        // appears.
                                        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                                        val updateAction = ActivityDialogAction(activity, 23, dialog)
                                        updateButton.setOnClickListener(ClickAction(updateAction, 18))
                                        val dismissAction = DismissAction(dialog, 0)
                                        cancelButton.setOnClickListener(ClickAction(dismissAction, 19))
                                        dialog.show()
                                        // Returns from invoke entirely, so the throw below runs
                                        // only when a lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                        val missingViewIdName = dialogRoot.resources.getResourceName(missingViewId)
                        // The resource name is read from dialogRoot's resources so the message
                        // names the missing view rather than a bare number.
                        throw NullPointerException("Missing required view with ID: ".plus(missingViewIdName))
                    }
                    2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> {
                val mainViewState = first as MainViewState
                val activity = g as MainActivity

                // The maintenance dialog needs a non-null maintenance with status SUCCESS and a
                // non-null message; otherwise control falls through to the status view update.
                val maintenance = mainViewState.maintenance
                // The labelled run lets the success path leave with return@maintenanceDialog, so
                // the status view update below still runs, unlike the plain return in kind 15.
                run maintenanceDialog@{
                    if (maintenance != null && maintenance.status == Status2.SUCCESS) {
                        val message = maintenance.message
                        if (message != null) {
                            val dialogRoot =
                                LayoutInflater.from(activity).inflate(R.layout.dialog_maintenance, null, false)
                            // Id reported if a required child view is missing
                            var missingViewId = R.id.bottomLayoutBox
                            // Views are checked in the order bottomLayoutBox, message, okButton
                            // and topBoxImage; missingViewId tracks the view currently being
                            // looked up, as in kind 15.
                            if (ViewBindings.findChildViewById<LinearLayout>(dialogRoot, R.id.bottomLayoutBox) != null) {
                                missingViewId = R.id.message
                                val dialogSubTitle =
                                    ViewBindings.findChildViewById<TextView>(dialogRoot, R.id.message)
                                if (dialogSubTitle != null) {
                                    missingViewId = R.id.okButton
                                    val dismissButton =
                                        ViewBindings.findChildViewById<Button>(dialogRoot, R.id.okButton)
                                    if (dismissButton != null) {
                                        missingViewId = R.id.topBoxImage
                                        if (ViewBindings.findChildViewById<RelativeLayout>(dialogRoot, R.id.topBoxImage) != null) {
                                            val dialog = MaterialAlertDialogBuilder(activity, 0)
                                                .setView(dialogRoot as ConstraintLayout)
                                                .setBackground(ColorDrawable(Color.TRANSPARENT))
                                                .create()
                                            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                                            val dismissAction = DismissAction(dialog, 1)
                                            dismissButton.setOnClickListener(ClickAction(dismissAction, 17))
                                            // The message is placed in the inflated text view
                                            // before show, so the dialog never appears empty.
                                            dialogSubTitle.text = message
                                            dialog.show()
                                            return@maintenanceDialog
                                        }
                                    }
                                }
                            }
                            val missingViewIdName = dialogRoot.resources.getResourceName(missingViewId)
                            throw NullPointerException("Missing required view with ID: ".plus(missingViewIdName))
                        }
                    }
                }

                val appState = mainViewState.appState
                // The status view is visible exactly when appState is non-null; a listener is
                // attached only in that case, and the earlier listener stays in place while the
                // view is hidden.
                activity.binding.statusView.visibility =
                    if (appState == null) View.GONE else View.VISIBLE
                if (appState != null) {
                    activity.binding.statusView.setOnClickListener(ActivityClickAction(activity, 10, appState))
                }
            }
            17 -> {
                // Kinds 17 and 18 run identical code, passing the error straight to showError on
                // the ViewModelHost.
                val error = first as ShowError
                (g as ViewModelHost).showError(error)
            }
            18 -> {
                val error = first as ShowError
                (g as ViewModelHost).showError(error)
            }
            19 -> {
                val generatedVideo = first as GeneratedVideo
                val timelineController = g as MivoViaTimelineController
                // This reads the controller's scope property directly rather than calling scope()
                // as the view model branches do.
                timelineController.scope.launch(
                    block = VideoResultTask(timelineController, generatedVideo, null, 6)
                )
            }
            else -> {
                // Every kind above 19, and any negative kind, lands here, so such kinds require a
                // TextToImageSocketEvent and a TimelineAiImageHandler or fail on the cast.
                val generatedImage = first as TextToImageSocketEvent
                val timelineController = g as TimelineAiImageHandler
                timelineController.scope.launch(
                    block = ImageResultTask(generatedImage, timelineController, null, 0)
                )
            }
        }
    }
}
