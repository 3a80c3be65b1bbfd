/*
 * Routes a two-argument call to one of many handlers chosen by the integer kind fixed at
 * construction, and casts both arguments and the bound receiver to the types that handler expects.
 * Most kinds forward the call: they launch a task in a view model's or fragment's coroutine scope,
 * call a navigator, editor, renderer or media handler, or push new state into a view model. Kinds
 * 12 and 13 turn MainActivity update and maintenance states into an update screen, dialogs, a rate
 * alert and an announcement button. Kinds 17 and 20 draw media state into fragment views and
 * adapters. Each call returns Unit unless a cast or a required view lookup throws.
 */
package app.ui.actions

import actions.ActivityAction
import alerts.AlertType
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import clicks.InvokingClickListener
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
import editor.ScreenEditor
import events.LibraryItemTask
import events.SubscriptionEvent
import fonts.FontsViewModel
import fonttasks.ApplyFontTask
import gestures.GestureNode
import gestures.GestureTask
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import library.LibraryEvent
import library.LibraryItem
import main.ActionClickListener
import main.AnnouncementClickListener
import main.DialogAction
import main.MaintenanceState
import app.redwood.ui.MaintenanceStatus
import main.MediaResultHandler
import main.UpdateState
import app.projects3.MediaItem
import media.MediaSource
import media.MediaType
import mediaanimation.AddButtonAnimation
import mediasection.MediaSectionAction
import mediastate.MediaLoaded
import mediastate.MediaLoading
import mediastate.MediaState
import navhost.SectionNavigator
import navigation.openSection
import paywall.SubscriptionEventTask
import picker.LibraryPickerViewModel
import picker.PickedMedia
import picker.StockPickerViewModel
import picker.UploadPickerViewModel
import pickertasks.LibraryEventTask
import projectactions.ProjectAction
import projectlist.ProjectListViewModel
import projects.ProjectItem
import projecttasks.ProjectActionTask
import ratealert.DismissListener
import ratealert.showRateAlert
import scroll.ScrollToEndCallback
import stock.StockEvent
import stockpreview.PreviewCloseAction
import stockpreview.PreviewState
import stockpreview.StockImage
import stockpreview.StockPreviewViewModel
import tasks.EventTask
import templatelist.TemplateIndex
import templates.OpenTemplateTask
import templates.TemplateDetailViewModel
import textstyle.TextStyleOptions
import editor.sheets.ComposeHost
import unit.PackedValue
import update.UpdateAction
import uploads.UploadEvent

/** Function reference bound to the receiver [g]; [kind] selects the target it forwards to. */
class ActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * Every branch depends on the caller passing arguments whose runtime types match the kind. A
     * mismatch makes the `as` casts throw ClassCastException before any side effect happens.
     * Unused second arguments are ignored in the kinds that read only p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiver is read once and then cast separately in each branch, so one adapter class
        // can serve receivers of unrelated types.
        val receiver = g
        // Kinds 0 through 21 are matched explicitly. Any other value, including negatives, falls
        // into the final branch, which treats the call as a library item action.
        when (kind) {
            0 -> {
                val host = p1 as ComposeHost
                // The order is swapped for the renderer: the Int taken from p2 is passed first and
                // the host from p1 second.
                val changed = (p2 as Number).toInt()
                (receiver as ContentRenderer).render(changed, host)
            }

            1 -> {
                val data = p1 as FontsGeneralData
                val style = p2 as TextStyleOptions
                val viewModel = receiver as FontsViewModel
                // The font, the style and the view model are captured in the task. The task runs
                // later in the view model's scope, so this call returns before the font is
                // applied.
                viewModel.launchScope().launch(block = ApplyFontTask(viewModel, data, style, null, 8))
            }

            2 -> {
                // Only the packed primitive is taken out of the PackedValue wrapper and passed on.
                // p2 is not read for gestures.
                val packed = (p1 as PackedValue).packed
                val node = receiver as GestureNode
                node.scopeOwner.scope().launch(block = GestureTask(node, packed, null, 1))
            }

            3 -> {
                val source = p1 as TemplateDetailScreenSource
                // The template index arrives wrapped and is unwrapped to its value before it is
                // handed to the task together with the source screen.
                val index = (p2 as TemplateIndex).value
                val viewModel = receiver as TemplateDetailViewModel
                viewModel.launchScope().launch(block = OpenTemplateTask(viewModel, index, source, null, 0))
            }

            4 -> {
                val event = p1 as SubscriptionEvent
                val fragment = receiver as PremiumSubscriptionsFragment
                // Unlike the other launching branches, this one uses the fragment's
                // lifecycleScope, so the subscription task is tied to the fragment's lifecycle
                // rather than to a view model scope.
                fragment.lifecycleScope.a(SubscriptionEventTask(event, fragment, null, 15))
            }

            5 -> {
                // Kinds 5, 6 and 7 are handled the same way: each converts the numeric position to
                // Int and opens the section for the route string.
                val position = (p1 as Number).toInt()
                val route = p2 as String
                openSection(receiver as SectionNavigator, position, route)
            }

            6 -> {
                val position = (p1 as Number).toInt()
                val route = p2 as String
                openSection(receiver as SectionNavigator, position, route)
            }

            7 -> {
                val position = (p1 as Number).toInt()
                val route = p2 as String
                openSection(receiver as SectionNavigator, position, route)
            }

            8 -> {
                val screen = p1 as Screen
                // The numeric index is narrowed to Int, and the third argument of selectScreen is
                // always passed as null here.
                val index = (p2 as Number).toInt()
                (receiver as ScreenEditor).selectScreen(screen, index, null)
            }

            9 -> {
                val event = p1 as StockEvent
                val viewModel = receiver as StockPickerViewModel
                // Stock and upload events both use EventTask with the picker's own scope. Only the
                // trailing constant and the view model type differ between kinds 9 and 11.
                viewModel.pickerScope.launch(block = EventTask(event, viewModel, null, 26))
            }

            10 -> {
                val event = p1 as LibraryEvent
                val viewModel = receiver as LibraryPickerViewModel
                // Library events use a separate task type whose constructor takes the view model
                // before the event, the reverse of EventTask.
                viewModel.pickerScope.launch(block = LibraryEventTask(viewModel, event, null, 5))
            }

            11 -> {
                val event = p1 as UploadEvent
                val viewModel = receiver as UploadPickerViewModel
                viewModel.pickerScope.launch(block = EventTask(event, viewModel, null, 27))
            }

            12 -> {
                val state = p1 as UpdateState
                val activity = receiver as MainActivity
                // The rate alert is handled before the update mode, so one state can both show the
                // rate alert and show an update screen.
                if (state.alert == AlertType.RateAlert) {
                    showRateAlert(activity, activity.alertPreferences, activity.analyticsTracker)
                    // After the alert is shown, the controller's current alert is reset to None.
                    activity.viewModel.alertController.currentAlert.update { AlertType.None }
                }
                // The branch is chosen by the enum's ordinal. Ordinal 0 shows the full-screen
                // update container, 1 shows a dismissible dialog, 2 does nothing, and any other
                // ordinal throws NoWhenBranchMatchedException.
                when (state.updateMode.ordinal) {
                    0 -> {
                        activity.binding.forceUpdate.container.visibility = View.VISIBLE
                        val updateButton = activity.binding.forceUpdate.updateButton
                        // The store action is wrapped in a click listener. The container is made
                        // visible but is never hidden in this code.
                        val openStore = ActivityAction(activity, 2)
                        updateButton.setOnClickListener(InvokingClickListener(29, openStore))
                    }

                    // No dialog is built while the activity is finishing, so that a window is not
                    // attached to a dying activity. In that case this kind does nothing for the
                    // update mode.
                    1 -> if (!activity.isFinishing) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false)
                        // missingId always holds the ID of the view being checked next, so a
                        // failed lookup reports the right view. For example, if bottomLayoutBox is
                        // found but cancel is not, missingId is already R.id.cancel when the
                        // exception is built.
                        var missingId = R.id.bottomLayoutBox
                        // All four views must exist before anything is wired. The nested checks
                        // only go on while each lookup succeeds.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomLayoutBox) != null) {
                            missingId = R.id.cancel
                            val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancel)
                            if (cancel != null) {
                                missingId = R.id.dialogTitle
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle) != null) {
                                    missingId = R.id.update
                                    val update = ViewBindings.findChildViewById<Button>(view, R.id.update)
                                    if (update != null) {
                                        val layout = view as ConstraintLayout
                                        // The inflated root is cast to ConstraintLayout and used
                                        // as the whole dialog content. The background is then
                                        // replaced with a ColorDrawable of color 0, so the layout
                                        // draws its own shape.
                                        val builder = MaterialAlertDialogBuilder(activity, 0).setView(layout)
                                        builder.setBackground(ColorDrawable(0))
                                        val dialog = builder.create()
                                        // The custom enter and exit animation is applied only when
                                        // both the window and its attributes are non-null.
                                        // Otherwise the dialog shows with default animations.
                                        val window = dialog.window
                                        if (window != null) {
                                            val attributes = window.attributes
                                            if (attributes != null) {
                                                attributes.windowAnimations = R.style.DialogAnimation
                                            }
                                        }
                                        dialog.requestWindowFeature(1)
                                        // The dismiss listener receives the activity, so closing
                                        // the dialog in any way reports back to it.
                                        dialog.setOnDismissListener(DismissListener(2, activity))
                                        // The update button gets the activity-bound update action,
                                        // and the cancel button gets a plain dialog action. Both
                                        // are built with the dialog so they can close it.
                                        val updateAction = UpdateAction(activity, 18, dialog)
                                        update.setOnClickListener(ActionClickListener(1, updateAction))
                                        val dismissAction = DialogAction(dialog, 0)
                                        cancel.setOnClickListener(ActionClickListener(2, dismissAction))
                                        dialog.show()
                                        // Returning here exits invoke early, skipping the
                                        // missing-view exception below.
                                        return Unit
                                    }
                                }
                            }
                        }
                        // The exception message names the view by its resource name, not its
                        // numeric ID, which makes a broken layout easier to spot.
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }

                    2 -> {}

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            13 -> {
                val state = p1 as MaintenanceState
                val activity = receiver as MainActivity
                val info = state.info
                // The maintenance dialog needs info to be present, its status to be SUCCESS and
                // its message to be non-null. If any of these fails, only the announcement button
                // is updated.
                if (info != null && info.status == MaintenanceStatus.SUCCESS) {
                    val message = info.message
                    if (message != null) {
                        // The labeled run block lets a successful dialog return from this block
                        // alone, so the announcement step below still runs afterwards.
                        run maintenanceDialog@{
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_maintenance, null, false)
                            // This uses the same missing-view tracking as the update dialog,
                            // checking bottomLayoutBox, message, okButton and topBoxImage in that
                            // order.
                            var missingId = R.id.bottomLayoutBox
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomLayoutBox) != null) {
                                missingId = R.id.message
                                val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                                if (messageView != null) {
                                    missingId = R.id.okButton
                                    val okButton = ViewBindings.findChildViewById<Button>(view, R.id.okButton)
                                    if (okButton != null) {
                                        missingId = R.id.topBoxImage
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBoxImage) != null) {
                                            val layout = view as ConstraintLayout
                                            val builder = MaterialAlertDialogBuilder(activity, 0).setView(layout)
                                            builder.setBackground(ColorDrawable(0))
                                            val dialog = builder.create()
                                            val window = dialog.window
                                            if (window != null) {
                                                val attributes = window.attributes
                                                if (attributes != null) {
                                                    attributes.windowAnimations = R.style.DialogAnimation
                                                }
                                            }
                                            dialog.requestWindowFeature(1)
                                            // The OK button only dismisses the dialog. This dialog
                                            // sets no dismiss listener.
                                            val dismissAction = DialogAction(dialog, 1)
                                            okButton.setOnClickListener(ActionClickListener(0, dismissAction))
                                            // The message text is set before show, so the dialog
                                            // never appears empty.
                                            messageView.text = message
                                            dialog.show()
                                            // This leaves only the run block, not invoke, so
                                            // execution goes on to the announcement handling.
                                            return@maintenanceDialog
                                        }
                                    }
                                }
                            }
                            // This is reached only when one of the four required views is missing
                            // from dialog_maintenance.
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
                // The button is visible exactly when an announcement exists. Its click listener is
                // replaced only in that case, so a hidden button keeps its old listener.
                val announcement = state.announcement
                activity.binding.announcementButton.visibility =
                    if (announcement != null) View.VISIBLE else View.GONE
                if (announcement != null) {
                    activity.binding.announcementButton.setOnClickListener(
                        AnnouncementClickListener(activity, 0, announcement)
                    )
                }
            }

            14 -> {
                // Kinds 14, 15 and 16 are handled the same way: each passes the picked media to
                // the receiver's onMediaPicked.
                val media = p1 as PickedMedia
                (receiver as MediaResultHandler).onMediaPicked(media)
            }

            15 -> {
                val media = p1 as PickedMedia
                (receiver as MediaResultHandler).onMediaPicked(media)
            }

            16 -> {
                val media = p1 as PickedMedia
                (receiver as MediaResultHandler).onMediaPicked(media)
            }

            17 -> {
                val state = p1 as MediaState
                val fragment = receiver as MediaFoldersFragment
                // States other than MediaLoaded are ignored, so the previous folder list stays on
                // screen.
                if (state is MediaLoaded) {
                    val permission = state.permission
                    val folders = state.folders
                    fragment.folderListAdapter.submitItems(folders)
                    val permissionAdapter = fragment.mediaPermissionAdapter
                    permissionAdapter.permissionType = permission
                    permissionAdapter.refresh()
                    // The empty view appears only for an empty list with permission granted. For
                    // example, zero folders with permission denied shows the permission view
                    // instead, because the empty view stays gone.
                    fragment.binding.emptyView.visibility =
                        if (folders.isEmpty() && permission.isGranted()) View.VISIBLE else View.GONE
                    fragment.binding.permissionView.visibility =
                        if (!permission.isGranted()) View.VISIBLE else View.GONE
                }
            }

            18 -> {
                // This is an unchecked cast: the list's element type is not verified until each
                // element is read as a StockImage in the map below.
                val items = p1 as List<StockImage>
                val viewModel = receiver as StockPreviewViewModel
                // An empty list leaves the current preview state unchanged rather than publishing
                // an empty preview.
                if (items.isNotEmpty()) {
                    val mediaItems = items.map { image ->
                        val uri = Uri.parse(image.url)
                        // Each image becomes a network-sourced Image item. A null URL is stored as
                        // an empty string in the last field.
                        MediaItem(image.id, uri, MediaSource.Network, MediaType.Image, 0, image.url ?: "")
                    }
                    // The close action is bound to the same view model, so closing the preview can
                    // act on the state set here.
                    val previewState = PreviewState(mediaItems, PreviewCloseAction(viewModel, 0))
                    viewModel.previewState.value = previewState
                }
            }

            19 -> {
                val action = p1 as MediaSectionAction
                val activity: Activity = (receiver as MediaParentFragment).requireActivity()
                // The section action travels back to the caller under the key
                // extra_media_section_action, with result code 10, and the hosting activity is
                // finished at once.
                val intent = Intent().putExtra("extra_media_section_action", action)
                activity.setResult(10, intent)
                activity.finish()
            }

            20 -> {
                val state = p1 as MediaState
                val fragment = receiver as MyMediaFragment
                // Only a loaded state updates the views. Loading and any other state leave them as
                // they are.
                if (state !is MediaLoading && state is MediaLoaded) {
                    val items = state.items
                    val permission = state.permission
                    val mediaTypes = state.mediaTypes
                    fragment.binding.emptyView.visibility =
                        if (items.isEmpty() && permission.isGranted()) View.VISIBLE else View.GONE
                    fragment.binding.progressBar.visibility = View.GONE
                    val maxSelection = state.maxSelection
                    val selectedItems = state.selectedItems
                    // The selection bar needs both a selection limit and at least one selected
                    // item. A null maxSelection hides it even when items are selected.
                    val showSelection = maxSelection != null && selectedItems.isNotEmpty()
                    fragment.binding.selectedCount.visibility = if (showSelection) View.VISIBLE else View.GONE
                    fragment.binding.selectedList.visibility = if (showSelection) View.VISIBLE else View.GONE
                    // This is computed before submitItems, so it compares the new selection with
                    // the adapter's previous count. For example, 3 new items against 2 shown gives
                    // true.
                    val isGrowing = selectedItems.size > fragment.selectedMediaAdapter.count()
                    val selectedList = fragment.binding.selectedList
                    // The callback gets the growth flag and the list, so the list can scroll to
                    // its end after the update.
                    fragment.selectedMediaAdapter.submitItems(
                        selectedItems,
                        ScrollToEndCallback(isGrowing, fragment, selectedList)
                    )
                    // The count text is filled with the selected size and the limit, for example 2
                    // and 5.
                    if (showSelection) {
                        fragment.binding.selectedCount.text = fragment.getString(
                            R.string.mediaSelection_selectedCount,
                            selectedItems.size,
                            maxSelection
                        )
                        val animator = fragment.addButtonAnimator
                        val view = animator.view
                        // The add button animation is deferred until just before the view's next
                        // draw, when its layout is known. The one-shot listener removes itself
                        // after it runs.
                        OneShotPreDrawListener.add(view, AddButtonAnimation(view, animator, 1))
                    }
                    val canAdd = state.canAdd
                    // Visibility of the add button follows canAdd on every loaded state, whether
                    // or not the selection bar is shown.
                    fragment.addButtonAnimator.setShown(canAdd)
                    fragment.mediaListAdapter.submitItems(items)
                    val permissionAdapter = fragment.mediaPermissionAdapter
                    permissionAdapter.permissionType = permission
                    permissionAdapter.refresh()
                    val showAccessNotice = state.showAccessNotice
                    // The access notice is toggled independently of permission, straight from the
                    // state flag.
                    fragment.binding.accessNotice.visibility = if (showAccessNotice) View.VISIBLE else View.GONE
                    // Highlight the filter matching the allowed media types.
                    when {
                        // Branches are tried in order. A set with both types selects All, and a
                        // mixed set that has neither type fully present selects no filter.
                        mediaTypes.containsAll(listOf(MediaType.Video, MediaType.Image)) ->
                            fragment.selectFilter(fragment.binding.allFilter)

                        // all returns true on an empty collection, so an empty mediaTypes reaches
                        // this branch and highlights the video filter.
                        mediaTypes.all { it == MediaType.Video } ->
                            fragment.selectFilter(fragment.binding.videoFilter)

                        mediaTypes.all { it == MediaType.Image } ->
                            fragment.selectFilter(fragment.binding.imageFilter)
                    }
                    // The permission view is shown whenever permission is not granted, next to any
                    // items already submitted.
                    fragment.binding.permissionView.visibility =
                        if (!permission.isGranted()) View.VISIBLE else View.GONE
                }
            }

            21 -> {
                val item = p1 as ProjectItem
                val action = p2 as ProjectAction
                val viewModel = receiver as ProjectListViewModel
                // The task receives the action before the item, the reverse of the argument order
                // of invoke.
                viewModel.launchScope().launch(block = ProjectActionTask(viewModel, action, item, null, 12))
            }

            else -> {
                // This fallback runs for every kind not matched above. It needs p1 to be a
                // LibraryItem and p2 to be a Long or null.
                val item = p1 as LibraryItem
                val value = p2 as Long?
                val viewModel = receiver as ProjectListViewModel
                viewModel.launchScope().launch(block = LibraryItemTask(viewModel, item, value, null))
            }
        }
        // Every branch that finishes normally ends here, including kind 12's early return, so
        // callers always get Unit.
        return Unit
    }
}
