/*
 * Routes one-argument callbacks to player, view-model, fragment and dialog code, choosing the
 * behaviour from the integer `kind` fixed at construction. Each call casts the receiver held by
 * the superclass, and the argument, to the types its case expects, then forwards, wraps or handles
 * the value. A kind paired with the wrong receiver or argument type fails at that cast with a
 * ClassCastException. Most cases return Unit: kind 11 returns a list, kinds 12 and 13 return
 * whatever PageProvider.pageAt gives, and kind 22 returns a Boolean. Apart from `kind`, the only
 * state used is what the receiver objects hold.
 */
package app.dispatch5

import app.playback.events.b0_2
import app.playback.events.c0_2
import app.playback.events.g0_2
import app.playback.events.h0_2
import app.playback.events.j0_2
import app.playback.events.m0_2

import actions.ActivityAction
import actions.FragmentAction
import actions.PageProvider

import adapters.ProgressBarAdapter

import alerts.Alerts

import alertui.AlertDialogBinding

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.e1_2

import callbacks.DialogCallback

import clicks.DeleteSceneClick
import clicks.DialogButtonClick

import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.jalvomex.R

import credits.CreditsAction
import credits.LowCreditsState

import editorcore.CloseRequested
import editorcore.EditorEvent
import editorcore.UndoRedoState

import editorevents.SceneCommand
import editorevents.ShowUpgrade

import editorshared.EditorSharedViewModel
import editorshared.StoreTask

import events.OneTimeEvent

import generation.GenerationViewModel
import generationintents.OptionSelected
import generationintents.PromptChanged
import generationmodel.GenerationOption

import kotlin.jvm.internal.n_2
import kotlin.math.min

import media.MediaSourceFactory

import mediamodel.MediaFile
import mediamodel.MediaSelectionOption
import mediamodel.MultipleSelection
import mediamodel.SingleSelection

import medialibrary.MediaFilter

import mediatype.MediaType

import mediaviewmodels.MediaFoldersViewModel
import mediaviewmodels.MediaTask
import mediaviewmodels.StocksState
import mediaviewmodels.StocksUiState
import mediaviewmodels.StocksViewModel

import navigation.PaywallNavigator

import paywall.PaywallContext
import paywall.PaywallFeature
import paywall.PaywallReason
import paywall.PaywallSource

import preview.PreviewViewModel
import previewintents.SeekFinished
import previewintents.SeekTo
import previewmodel.SeekOrigin

import redwoodevents.AnimateImage
import redwoodevents.LowCredits
import redwoodevents.OpenTemplate
import redwoodevents.OpenUpgrade
import redwoodevents.RedwoodEvent
import redwoodevents.ShowCredits
import redwoodevents.ShowMessage
import redwoodevents.StorageLimitReached

import redwoodtasks.RedwoodTask

import redwoodui.DialogContent

import screenlist.CloseScreenList
import screenlist.ConfirmDelete
import screenlist.ItemMoveCallback
import screenlist.LockedScreenItem
import screenlist.SceneItem
import screenlist.ScreenItem
import screenlist.ScreenListAction
import app.coroutines5.ScreenListAdapter
import screenlist.ScreenListCallback
import screenlist.ScreenListState
import screenlist.ScreenListViewModel
import app.coroutines5.UndoRedoAdapter

import selection.SelectionTask

import stockmodel.LoadState
import stockmodel.StockMedia

import stocktasks.StocksTask

import templatelist.TemplateListViewModel
import templaterepo.TemplateRepositoryImpl
import templates.PremiumTemplate
import templates.TemplateItem

import templatetargets.ImageTemplateTarget
import templatetargets.MusicTemplateTarget
import templatetargets.PresetTemplateTarget
import templatetargets.ProjectTarget
import templatetargets.VideoTemplateTarget

import timeline.ClipItem
import timeline.Timeline
import timeline.TimelineUpdate

import trimcallbacks.FragmentCallback
import trimlayout.LayoutChangeCallback
import trimlayout.LayoutTask
import trimmer.TrimInput
import trimmer.TrimmerAction
import trimmer.TrimmerValueCallback
import trimmodel.TrimRange

import editor.sheets.TemplateDetailViewModel
import editor.sheets.UpgradeRequested

import uikit.DismissAction
import uikit.Messages

import uploads.UploadsCallback

import java.util.Collections

// The trailing integer passed to the static helper calls is the default-argument mask.
class ReceiverDispatchFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int, val kind: Int
) : n_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * The when on `kind` is the only dispatch; every value outside 0 to 28, negative ones
     * included, reaches the final else branch, which expects a TemplateDetailViewModel receiver
     * and a PremiumTemplate argument.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 ->
            {
                // Kinds 0 and 2 behave the same: the Boolean goes to the static syncTimeline
                // together with the engine the function is bound to.
                PlaybackEngine.syncTimeline((receiver as PlaybackEngine), p as Boolean)
                Unit
            }
        1 ->
            {
                val p0 = p as TimelineUpdate
                val rd = (receiver as PlaybackEngine)
                // The update is not applied here; it is wrapped in a message with code 5 and
                // queued on the engine's handler, so the handler processes it later instead of
                // this call doing so.
                rd.handler.obtainMessage(5, p0).sendToTarget()
                Unit
            }
        2 ->
            {
                PlaybackEngine.syncTimeline((receiver as PlaybackEngine), p as Boolean)
                Unit
            }
        3 ->
            {
                val p0 = p as SurfaceHolder
                val rd = (receiver as PlaybackEngine)
                // A new surface is handed over only while surfaceReady is set; otherwise the
                // holder's surface is ignored. Kind 4 passes null under the same check.
                if (rd.surfaceReady) rd.setSurface(p0.surface)
                Unit
            }
        4 ->
            {
                // Only the argument's type is checked here; the holder itself is not used.
                p as SurfaceHolder
                val rd = (receiver as PlaybackEngine)
                if (rd.surfaceReady) rd.setSurface(null)
                Unit
            }
        5 ->
            {
                // Any Number is accepted and widened to Long, so an Int or a Float position from a
                // slider works; a fractional value is truncated toward zero.
                val position = (p as Number).toLong()
                val rd = (receiver as PreviewViewModel)
                // The seek is tagged with the SLIDER origin, while kind 6 sends the same position
                // as SeekFinished.
                rd.sendIntent(SeekTo(position, SeekOrigin.SLIDER))
                Unit
            }
        6 ->
            {
                val position = (p as Number).toLong()
                val rd = (receiver as PreviewViewModel)
                rd.sendIntent(SeekFinished(position))
                Unit
            }
        7 ->
            {
                val p0 = p as GenerationOption
                val rd = (receiver as GenerationViewModel)
                // The selected option is wrapped in an OptionSelected intent and left to the view
                // model to handle.
                rd.sendIntent(OptionSelected(p0))
                Unit
            }
        8 ->
            {
                val p0 = p as String
                val rd = (receiver as GenerationViewModel)
                // Every text change becomes its own PromptChanged intent, carrying the full
                // current string.
                rd.sendIntent(PromptChanged(p0))
                Unit
            }
        9 ->
            {
                val p0 = p as EditorEvent
                val rd = (receiver as RedwoodActivity)
                // Only CloseRequested opens a confirmation; any other editor event falls through
                // and does nothing. The dialog gets an ActivityAction built around this activity.
                if (p0 == CloseRequested) {
                    val action = ActivityAction(rd, 1)
                    Alerts.showConfirmation(rd, DialogCallback(11), action)
                }
                Unit
            }
        10 ->
            {
                val p0 = p as RedwoodEvent
                val rd = (receiver as RedwoodFragment)
                // Each RedwoodEvent subtype has its own branch; an unlisted subtype throws
                // NoWhenBranchMatchedException instead of being ignored.
                when (p0) {
                    is OpenTemplate ->
                        when (val result = p0.target) {
                            is VideoTemplateTarget ->
                                rd.v0(
                                    Intent(
                                        rd.j0(),
                                        RedwoodTemplateActivity::class.java
                                    ).apply {
                                        // The video, image, music and preset targets all build the
                                        // same Intent to RedwoodTemplateActivity with the target
                                        // under "EXTRA_REDWOOD_TO_TEMPLATE"; they differ only in
                                        // the integer passed to v0 (101, 102, 103, 104), so these
                                        // values must stay distinct.
                                        putExtra("EXTRA_REDWOOD_TO_TEMPLATE", result)
                                    },
                                    101,
                                    null
                                )
                            is ImageTemplateTarget ->
                                rd.v0(
                                    Intent(
                                        rd.j0(),
                                        RedwoodTemplateActivity::class.java
                                    ).apply {
                                        putExtra("EXTRA_REDWOOD_TO_TEMPLATE", result)
                                    },
                                    102,
                                    null
                                )
                            is ProjectTarget -> {
                                // A ProjectTarget does not start the template activity; instead a
                                // RedwoodTask for the target goes to lk0.a0_2.A, together with the
                                // scope obtained from e1_2.h for this fragment.
                                lk0.a0_2.A(
                                    e1_2.h(rd), null,
                                    null, RedwoodTask(rd, result, null, 26),
                                    3
                                )
                                Unit
                            }
                            is MusicTemplateTarget ->
                                rd.v0(
                                    Intent(
                                        rd.j0(),
                                        RedwoodTemplateActivity::class.java
                                    ).apply {
                                        putExtra("EXTRA_REDWOOD_TO_TEMPLATE", result)
                                    },
                                    103,
                                    null
                                )
                            is PresetTemplateTarget ->
                                rd.v0(
                                    Intent(
                                        rd.j0(),
                                        RedwoodTemplateActivity::class.java
                                    ).apply {
                                        putExtra("EXTRA_REDWOOD_TO_TEMPLATE", result)
                                    },
                                    104,
                                    null
                                )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    is ShowMessage ->
                        Messages.show(
                            rd.l0(),
                            p0.message,
                            null,
                            false,
                            true,
                            null,
                            null,
                            108
                        )
                    is AnimateImage ->
                        rd.openQuaveRio(
                            QuaveRioMode.AnimateEditorImage(
                                p0.source,
                                p0.imageId.toString(),
                                p0.projectId
                            )
                        )
                    is ShowCredits ->
                        rd.showComposeDialog(c2.e_2(DialogContent(p0.credits, 28, rd), true, -917594537))
                    // OpenUpgrade is matched by equality, not by type, and always opens the
                    // paywall with the REDWOOD source, the IMAGE_ANIMATION feature and the
                    // FAST_TRACK reason.
                    OpenUpgrade ->
                        PaywallNavigator.open(
                            rd.paywallNavigator(),
                            rd.j0(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            PaywallContext(
                                PaywallSource.REDWOOD,
                                PaywallFeature.IMAGE_ANIMATION,
                                PaywallReason.FAST_TRACK
                            ),
                            62
                        )
                    is LowCredits -> {
                        // The credit dialog's state comes from two inputs. Non-premium without a
                        // plan gives the video-credits subtitle, UPGRADE and no second action.
                        // Premium without a plan gives REFILL only. Premium with a plan gives the
                        // upgrade subtitle, UPGRADE and REFILL. Non-premium with a plan gives the
                        // upgrade subtitle, UPGRADE and no second action.
                        val isPremium = p0.isPremium
                        val plan = p0.plan
                        // Upgrade is offered unless the user is premium and has no plan; a premium
                        // user without a plan is the only case that gets REFILL as the primary
                        // action.
                        val upgrade = !isPremium || plan != null
                        val subtitle = if (plan != null) R.string.low_ai_credits_upgrade_subtitle
                        else R.string.low_ai_video_credits_subtitle
                        val planName = plan?.name
                        val primaryAction = if (upgrade) CreditsAction.UPGRADE else CreditsAction.REFILL
                        // A second action appears only for a premium user who is also being
                        // offered an upgrade, so a non-premium user never sees REFILL.
                        val secondaryAction = if (upgrade && isPremium) CreditsAction.REFILL else null
                        val state = LowCreditsState(subtitle, planName, primaryAction, secondaryAction)
                        rd.showComposeDialog(c2.e_2(DialogContent(state, 29, rd), true, 1511628917))
                    }
                    // The storage-limit alert is built by hand from an AlertDialogBinding rather
                    // than through Alerts or Messages. Its single button runs FragmentAction(rd,
                    // 13) through DialogButtonClick, which also receives the dialog.
                    StorageLimitReached -> {
                        val context = rd.l0()
                        val title = rd.F(R.string.editor_alert_storageLimit_title)
                        val message = rd.F(R.string.editor_alert_storageLimit_message)
                        val upgradeText = rd.F(R.string.editor_alert_upgrade)
                        val onUpgrade = FragmentAction(rd, 13)
                        val binding = AlertDialogBinding.inflate(LayoutInflater.from(context))
                        val messageView = binding.messageText as TextView
                        val actionButton = binding.actionButton as Button
                        val titleView = binding.titleText as TextView
                        val builder = `in`.b_2(context, R.style.AlertDialogDarkTheme)
                        // A ColorDrawable of color 0, which is fully transparent, is assigned
                        // before the dialog is created from the inflated root.
                        builder.c = ColorDrawable(0)
                        val dialog: Dialog = builder.a(binding.root as LinearLayout).create()
                        (binding.container as LinearLayout)
                            .setBackgroundTintList(context.resources.getColorStateList(R.color.n700, null))
                        titleView.setTextColor(context.getColor(R.color.white))
                        messageView.setTextColor(context.getColor(R.color.n50))
                        actionButton.setBackgroundResource(R.drawable.radius_background_violet)
                        // The title is shown when it has text and set to GONE (8) when empty, so
                        // an empty title takes no space.
                        titleView.visibility = if (title.length > 0) 0 else 8
                        titleView.text = title
                        messageView.text = message
                        actionButton.text = upgradeText
                        actionButton.setOnClickListener(DialogButtonClick(onUpgrade, 14, dialog))
                        // Because the dialog cannot be cancelled, the back key and taps outside do
                        // not close it, which leaves the action button as its only control.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        11 ->
            {
                // Kind 11 returns the ClipItems whose range contains the given time, with both
                // ends included: at time 500, a clip spanning 0 to 500 matches, and so does one
                // spanning 500 to 900. Items of other types are dropped after the time filter, and
                // an empty list comes back when nothing matches.
                val time = (p as Number).toLong()
                (receiver as Timeline).items().filter {
                    time in it.startTime()..it.endTime()
                }.filterIsInstance<ClipItem>()
            }
        // Kinds 12 and 13 are the same: the Number is narrowed to Int and the page is looked up on
        // the bound provider.
        12 -> PageProvider.pageAt(receiver as PageProvider, (p as Number).toInt())
        13 -> PageProvider.pageAt(receiver as PageProvider, (p as Number).toInt())
        14 ->
            {
                val p0 = p as TemplateItem
                val rd = (receiver as TemplateListViewModel)
                // The repository is cast to TemplateRepositoryImpl to reach its favoritesStore, so
                // any other repository type fails here. The StoreTask is then passed to lk0.a0_2.A
                // with the store's own scope and its io() dispatcher.
                val repository = rd.repository as TemplateRepositoryImpl
                val store = repository.favoritesStore
                lk0.a0_2.A(store.scope, store.dispatchers.io(), null, StoreTask(store, p0, null, 7), 2)
                Unit
            }
        15 ->
            {
                val p0 = p as TrimInput
                val rd = (receiver as IntroVideoTrimmerFragment)
                // Only the first TrimInput is applied. Once initialized is set, later inputs
                // change neither area, delay nor the player.
                if (!rd.initialized) {
                    val uploadPathsData = p0.area
                    rd.area = uploadPathsData
                    rd.delay = p0.delay
                    rd.initialized = true
                    val videoCropParams = uploadPathsData.videoCropParams
                    // Setup continues only when crop params, trim positions, width and height are
                    // all present. Because initialized is already true at this point, an input
                    // that lacks any of them leaves the trimmer unconfigured, and later inputs are
                    // skipped as well.
                    if (videoCropParams != null) {
                        val duration = videoCropParams.duration
                        val trimPositions = videoCropParams.trimPositions
                        if (trimPositions != null) {
                            val w = uploadPathsData.width
                            if (w != null) {
                                val h = uploadPathsData.height
                                if (h != null) {
                                    val newConstraintSet = y4.m_2()
                                    newConstraintSet.c((rd.binding().constraintLayout))
                                    with(rd.binding()) {
                                        // The video container's ratio is given as a "w:h" string,
                                        // for example width 1080 and height 1920 give "1080:1920".
                                        newConstraintSet.n(videoContainer.id, "$w:$h")
                                    }
                                    newConstraintSet.a((rd.binding().constraintLayout))
                                    val rangeMinValue: Double
                                    val rangeMaxValue: Double
                                    // With more than two trim positions, the user is shown a reset
                                    // confirmation and the range covers the whole clip, from 0 to
                                    // duration times 1000; a 12 duration gives 12000. Otherwise
                                    // the first two entries are the start and end, each scaled by
                                    // 1000, so this path expects at least two entries.
                                    if (trimPositions.size > 2) {
                                        Messages.confirm(
                                            rd.l0(),
                                            null,
                                            rd.F(R.string.editor_trimmingReset),
                                            R.string.editor_trimmingContinue,
                                            TrimmerAction(rd, 6),
                                            null,
                                            466
                                        )
                                        rangeMaxValue = 1000 * duration
                                        rangeMinValue = 0.0
                                    } else {
                                        // For example, trim positions [1.5, 4.0] give a minimum of
                                        // 1500.0 and a maximum of 4000.0.
                                        val start = (trimPositions[0] as Number).toDouble()
                                        rangeMaxValue = (trimPositions[1] as Number).toDouble() * 1000
                                        rangeMinValue = start * 1000
                                    }
                                    val emptyList = Collections.EMPTY_LIST
                                    val emptyImmutableList = ho.w0_2.K
                                    val liveConfigurationBuilder = a7.e0_2()
                                    val requestMetadata = h0_2.a
                                    val uri = uploadPathsData.videoUri()
                                    val clippingBuilder = b0_2(0)
                                    // The clipping bounds reuse the same scaled minimum and
                                    // maximum as the trim range, so the player and the trim bar
                                    // start from the same window.
                                    clippingBuilder.e(wj0.a_2.z(rangeMinValue))
                                    clippingBuilder.d(wj0.a_2.z(rangeMaxValue))
                                    val clipping = c0_2(clippingBuilder).a()
                                    // When the upload has no video URI, the media item is built
                                    // without a local configuration.
                                    val localConfiguration = if (uri != null)
                                        g0_2(uri, null, null, emptyList, emptyImmutableList, -9223372036854775807L)
                                    else null
                                    val mediaItem = j0_2(
                                        "",
                                        a7.d0_2(clipping),
                                        localConfiguration,
                                        a7.f0_2(liveConfigurationBuilder),
                                        m0_2.B,
                                        requestMetadata
                                    )
                                    // The factory is taken from the value of the fragment's
                                    // mediaSourceFactory holder and turns the clipped media item
                                    // into the source that is given to the player.
                                    val c = MediaSourceFactory.create(
                                        (rd.mediaSourceFactory as fj0.h_2).value as MediaSourceFactory,
                                        mediaItem
                                    )
                                    rd.player().g(c)
                                    rd.player().b()
                                    rd.player().a0(true)

                                    // The crop params' volume level and rate are copied onto the
                                    // fragment after the player is set up.
                                    val projectVolumes = videoCropParams.volume
                                    rd.volumeLevel = (projectVolumes.level)
                                    rd.volumeRate = (projectVolumes.rate)
                                    ok0.o_2.C(rd.trimEvents, e1_2.h(rd))
                                    // The first TrimRange value is duration times 10, while the
                                    // bounds are times 1000: a duration of 12 gives 120, with
                                    // bounds such as 0.0 to 12000.0. The four value callbacks are
                                    // built on the same fragment with indexes 0 to 3.
                                    rd.binding().trimArea.setup(
                                        TrimRange(
                                            duration * 10,
                                            rangeMinValue,
                                            rangeMaxValue,
                                            rd.delay
                                        ),
                                        TrimmerValueCallback(rd, 0),
                                        TrimmerValueCallback(rd, 1),
                                        TrimmerValueCallback(rd, 2),
                                        TrimmerValueCallback(rd, 3),
                                        TrimmerAction(rd, 1),
                                        FragmentCallback(28, rd)
                                    )
                                    val view: View = rd.binding().root
                                    // If the root view is already laid out and no new layout is
                                    // pending, the LayoutTask is handed to e1_2.h(rd).a right
                                    // away. Otherwise a layout-change listener carries the same
                                    // crop params and upload data, so this work waits for a layout
                                    // pass.
                                    if (view.isLaidOut && !view.isLayoutRequested) {
                                        e1_2.h(rd).a(LayoutTask(rd, videoCropParams, uploadPathsData, null, 5))
                                    } else {
                                        view.addOnLayoutChangeListener(
                                            LayoutChangeCallback(rd, videoCropParams, uploadPathsData, 2)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
        16 ->
            {
                val p0 = p as ScreenListState
                val rd = (receiver as ScreenListFragment)
                val rh = rd.binding()
                // The RecyclerView's adapter is cast to fa.f_2, and its adapters are read by
                // position: index 1 must be the ScreenListAdapter here, and index 0 the
                // UndoRedoAdapter in kind 17, so the order of the two must not change.
                val rh0 = com.bumptech.glide.d_2.o(rh.rvScreenList) as fa.f_2
                val adapter = rh0.u()[1] as ScreenListAdapter
                val newScreen: Boolean = p0.isEditable
                // firstEditable is computed before the touch helper is stored, so it is true only
                // on the state that creates it; the later j(...) call therefore runs once and is
                // not repeated.
                val firstEditable: Boolean = newScreen && rd.itemTouchHelper == null
                if (newScreen && rd.itemTouchHelper == null) {
                    val itemTouchHelperCallback = ScreenListCallback(rd, 1)
                    val adapterWrapper = ItemMoveCallback(adapter, itemTouchHelperCallback)
                    val itemTouchHelper = fa.f0_2(adapterWrapper)
                    itemTouchHelper.i(rd.binding().rvScreenList)
                    rd.itemTouchHelper = itemTouchHelper
                }
                // A limited state turns reordering off, but nothing here turns it back on once
                // isLimited is false again.
                if (p0.isLimited) adapter.isReorderEnabled = false
                if (firstEditable) rd.binding().rvScreenList.j(fa.t_2(5, rd))
                // Items are submitted last, after the touch helper and reorder flag have been set
                // for this state.
                adapter.u(p0.items)
                Unit
            }
        17 ->
            {
                val p0 = p as UndoRedoState
                val rd = (receiver as ScreenListFragment)
                val rh = rd.binding()
                val rh0 = com.bumptech.glide.d_2.o(rh.rvScreenList) as fa.f_2
                val adapter = rh0.u()[0] as UndoRedoAdapter
                // The undo/redo adapter keeps the latest state, and g(0) is then called on it with
                // position 0.
                adapter.state = p0
                adapter.g(0)
                Unit
            }
        18 ->
            {
                val p0 = p as ScreenListAction
                val rd = (receiver as ScreenListFragment)
                when {
                    // CloseScreenList goes back through the shared editor view model, and
                    // ConfirmDelete opens the delete dialog; any other action is ignored.
                    p0 is CloseScreenList ->
                        ((rd.editorViewModel as fj0.h_2).value as EditorSharedViewModel).onBack()
                    p0 is ConfirmDelete -> {
                        val item = p0.item
                        val dialog = Dialog(rd.l0())
                        val window = dialog.window
                        if (window != null) {
                            val attributes = window.attributes
                            if (attributes != null) {
                                // The animation style is set only when the dialog has both a
                                // window and attributes; otherwise the dialog shows without it.
                                attributes.windowAnimations = R.style.DialogAnimation
                            }
                        }
                        // Window features must be requested before setContentView, so this call
                        // has to come before the layout is set.
                        dialog.requestWindowFeature(1)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.setContentView(R.layout.dialog_delete_scene)
                        val deleteButton: View = dialog.findViewById<Button>(R.id.dialogDeleteSceneBtn)
                        val cancelButton: View = dialog.findViewById<TextView>(R.id.dialogCancelBtn)
                        // The delete button gets the scene item and the dialog through
                        // DeleteSceneClick, while the cancel button is wired to DismissAction with
                        // the dialog.
                        deleteButton.setOnClickListener(DeleteSceneClick(rd, item, dialog, 10))
                        cancelButton.setOnClickListener(DismissAction(dialog, 6))
                        dialog.show()
                    }
                    else -> Unit
                }
                Unit
            }
        19 ->
            {
                val p0 = p as ScreenItem
                val rd = (receiver as ScreenListViewModel)
                // The state must already hold a value; the `!!` throws if the click arrives before
                // any ScreenListState is set.
                val state = rd.state.d()!! as ScreenListState

                when {
                    // Only a locked item in a limited, non-editable list shows the upgrade
                    // (ShowUpgrade(3)); every other tap, locked items included when the list is
                    // editable, sends a one-time CloseScreenList.
                    state.isLimited && !state.isEditable && p0 is LockedScreenItem -> rd.sendEvent(ShowUpgrade(3))
                    else -> rd.actions.l(OneTimeEvent(CloseScreenList))
                }
                Unit
            }
        20 ->
            {
                val p0 = p as ScreenItem
                val rd = (receiver as ScreenListViewModel)
                val sm = rd.state.d()!! as ScreenListState
                when {
                    // Delete has three outcomes. A limited, non-editable list shows
                    // ShowUpgrade(0). A list of two or fewer items sends ConfirmDelete, which kind
                    // 18 turns into a dialog. Longer lists delete at once, so with three items
                    // there is no prompt.
                    sm.isLimited && !sm.isEditable -> {
                        rd.sendEvent(ShowUpgrade(0))
                    }
                    (rd.state.d()!! as ScreenListState).items.size <= 2 ->
                        rd.actions.l(OneTimeEvent(ConfirmDelete(p0)))
                    else -> {
                        // The direct path assumes the item is a SceneItem whose screen has an id;
                        // any other ScreenItem type or a null id throws.
                        val id: Long = (p0 as SceneItem).screen.id!!
                        rd.sendEvent(SceneCommand(id, 1))
                    }
                }
                Unit
            }
        21 ->
            {
                val p0 = p as ScreenItem
                val rd = (receiver as ScreenListViewModel)
                // Kind 21 makes the same SceneItem and id assumptions as the delete path, but
                // sends SceneCommand code 0.
                val id: Long = (p0 as SceneItem).screen.id!!
                rd.sendEvent(SceneCommand(id, 0))
                Unit
            }
        22 ->
            {
                // Kind 22 returns whether the key event was handled. A key that maps to a code
                // point is committed as text. Otherwise, when b3.c_2.c reports 2, the key's action
                // is applied to a prepared selection and the result is pushed through rd.k.
                val keyEvent = (p as b3.b_2).a
                val rd = (receiver as s0.k1_2)
                val autoCompleteState = rd.f
                val editable = rd.d
                var handled = false
                var codePoint: Int? = null
                val commitCommand: z3.a_2? =
                    if (s0.w0_2.w(keyEvent) && rd.i.a(keyEvent).also { codePoint = it } != null) {
                        z3.a_2(StringBuilder().appendCodePoint(codePoint!!).toString(), 1)
                    } else null
                if (commitCommand != null) {
                    // A key that maps to a code point on a non-editable field returns false, and
                    // the action path below is not tried for it.
                    if (editable) {
                        rd.a(a.a_2.v(commitCommand))
                        autoCompleteState.a = null
                        handled = true
                    }
                } else if (b3.c_2.c(keyEvent) == 2) {
                    val action = rd.j.b(keyEvent)
                    // An action whose g flag is set is applied only when the field is editable;
                    // any other action runs either way.
                    if (action != null && (!action.g || editable)) {
                        // consumed starts as true and is read again after the command runs, so the
                        // command decides the returned result by changing it.
                        val consumed = kotlin.jvm.internal.z_2()
                        consumed.g = true
                        val command = p30.a_2(action, rd, consumed, 11)
                        val value = rd.c
                        val offsetMapping = rd.g
                        val layout = rd.a.d()
                        val preparedSelection = g1.m0_2(value, offsetMapping, layout, autoCompleteState)
                        command.invoke(preparedSelection)
                        val sameSelection = u3.o0_2.c(preparedSelection.f, value.b)
                        val text = preparedSelection.g
                        // rd.k is called only when the selection or the text differs from the
                        // current value, so an action that changes nothing sends no update.
                        if (!sameSelection || text != value.a) {
                            rd.k.invoke(z3.x_2.b(value, text, preparedSelection.f, 4))
                        }
                        val state = rd.h
                        if (state != null) {
                            state.e = true
                        }
                        handled = consumed.g
                    }
                }
                handled
            }
        23 ->
            {
                val p0 = (p as Number).toInt()
                with(receiver as MediaFoldersFragment) {
                    val bundle = M
                    // The media type comes from the fragment's argument bundle under
                    // "media_type_key". Without one, both Video and Image are listed.
                    val j = if (bundle != null) lo.p_2.n(bundle, "media_type_key", MediaType::class.java) as MediaType? else null
                    val viewModel = (this.viewModel as fj0.h_2).value as MediaFoldersViewModel
                    val selectedFolder = viewModel.selectedFolder
                    selectedFolder.m(null, p0)
                    val mediaTypes = viewModel.mediaTypes
                    val list = if (j != null) a.a_2.v(j) else gj0.m_2.y(arrayOf(MediaType.Video, MediaType.Image))
                    mediaTypes.m(null, list)
                    // The folder list is cleared before the MediaTask is handed off, so the new
                    // selection starts from an empty list.
                    viewModel.folders.clear()
                    lk0.a0_2.A(viewModel.coroutineScope(), null, null, MediaTask(viewModel, null, 1), 3)
                    val fragmentManager = D()
                    val fragment = fragmentManager.G("TAG_MediaFoldersFragment")
                    val fragmentTransaction = o6.a_2(fragmentManager)
                    // The fragment tagged "TAG_MediaFoldersFragment" is put into a transaction
                    // that is then committed; if no fragment has that tag, this step does nothing.
                    if (fragment != null) {
                        fragmentTransaction.l(fragment)
                        fragmentManager.Z()
                        fragmentTransaction.g()
                    }
                }
                Unit
            }
        24 ->
            {
                val p0 = p as MediaFile
                val rd = (receiver as MyMediaFragment)
                // Selection goes to the view model by file id alone.
                rd.viewModel().select(p0.id)
                Unit
            }
        25 ->
            {
                val p0 = p as Boolean
                val rd = (receiver as MyUploadsFragment)
                (rd.binding.mediaLibraryView as MediaLibraryView).visibility = if (p0) 0 else 8
                (rd.binding.llyLoginButton as LinearLayout).visibility = if (!p0) 0 else 8
                (rd.binding.mediaLibraryView as MediaLibraryView).setSignedIn(p0)
                // Type, import limit and click listener are set only on sign-in; signing out
                // leaves the earlier settings on the view.
                if (p0) {
                    val bundle = rd.M
                    val mediaType = if (bundle != null) lo.p_2.n(bundle, "media_type_key", MediaType::class.java) as MediaType? else null
                    (rd.binding.mediaLibraryView as MediaLibraryView).setType(
                        when (mediaType) {
                            // A missing or unknown media type maps to MediaFilter.All.
                            MediaType.Image -> MediaFilter.Image
                            MediaType.Video -> MediaFilter.Video
                            else -> MediaFilter.All
                        }
                    )
                    val selectionBundle = rd.M
                    val selectionOption = if (selectionBundle != null) lo.p_2.n(
                        selectionBundle,
                        "media_selection_option_key",
                        MediaSelectionOption::class.java
                    ) as MediaSelectionOption? else null
                    // The import limit is capped at 20: single selection gives 1, multiple
                    // selection with maxCount 5 gives 5, and with 50 gives 20, while no selection
                    // option gives 20 through Int.MAX_VALUE.
                    val mode = selectionOption?.mode
                    (rd.binding.mediaLibraryView as MediaLibraryView).setMaxFileImportCount(
                        min(
                            when (mode) {
                                is SingleSelection -> 1
                                is MultipleSelection -> mode.maxCount
                                else -> Int.MAX_VALUE
                            }, 20
                        )
                    )
                    (rd.binding.mediaLibraryView as MediaLibraryView).setClickListener(UploadsCallback(24, rd))
                }
                Unit
            }
        26 ->
            {
                val p0 = p as StocksState
                val rd = (receiver as StocksFragment)
                val job = rd.stocksViewModel

                val workerStatus = p0.status
                val stockDataList = p0.stocks
                val loadState = workerStatus.loadState
                val myStocks = p0.isSignedIn
                rd.binding.downloadImagesHandleError.visibility = if (p0.showDownloadError) 0 else 8
                // The login button shows while signed out, and search and retry controls are
                // enabled only while signed in; everything after this is skipped when signed out.
                rd.binding.llyLoginButton.visibility = if (!myStocks) 0 else 8
                rd.binding.tryAgain.isEnabled = myStocks
                rd.binding.flSearch.isEnabled = myStocks
                rd.binding.btnCancelSearch.isEnabled = myStocks
                rd.binding.btnSearch.isEnabled = myStocks
                if (myStocks) {
                    // While loading, the view model's uiState is replaced with a copy made by
                    // copyDefault.
                    if (loadState == LoadState.Loading) {
                        val uiState = ((job as fj0.h_2).value as StocksViewModel).uiState
                        uiState.m(null, StocksUiState.copyDefault(uiState.value as StocksUiState, 0, null, 11))
                    }

                    // On success, the media file list from the state goes to a StocksTask handed
                    // off with the view model's scope.
                    if (loadState == LoadState.Success) {
                        val tdp = (job as fj0.h_2).value as StocksViewModel
                        val mediaFileDataList = p0.mediaFileDataList
                        lk0.a0_2.A(tdp.coroutineScope(), null, null, StocksTask(tdp, mediaFileDataList, null, 28), 3)
                    }

                    rd.stocksListAdapter.u(stockDataList)
                    if (stockDataList != null) {
                        // The no-result label shows only for a non-null empty list; a null list
                        // leaves the label as it was.
                        rd.binding.tvNoResult.visibility = if (stockDataList.isEmpty()) 0 else 8
                    }
                    rd.addButtonAnimator.setShown(p0.showAddButton)

                    // The progress UI is chosen by phase ordinal. Ordinal 1 sets the adapter
                    // loading only when the list has items. Ordinal 4 shows the progress bar. Any
                    // other ordinal stops adapter loading and hides the bar.
                    val ordinal = workerStatus.phase.ordinal
                    if (ordinal != 1) {
                        if (ordinal != 4) {
                            rd.progressBarAdapter.setLoading(false)
                            rd.binding.progressbar.visibility = 8
                        } else {
                            rd.binding.progressbar.visibility = 0
                        }
                    } else if (stockDataList != null && !stockDataList.isEmpty()) {
                        rd.progressBarAdapter.setLoading(true)
                    }
                }
                Unit
            }
        27 ->
            {
                val p0 = p as StockMedia
                val rd = (receiver as StocksFragment)
                val viewModel = rd.selectionViewModel()
                // The tap toggles selection: the task gets the opposite of the item's current
                // isSelected, and the search is cleared afterwards.
                val selected = !p0.isSelected
                lk0.a0_2.A(viewModel.coroutineScope(), null, null, SelectionTask(viewModel, selected, p0, null), 3)
                rd.clearSearch()
                Unit
            }
        28 ->
            {
                val p0 = (p as StockMedia)
                val rd = (receiver as StocksFragment)
                val bundle = Bundle()
                // The preview fragment receives the stock item under "stock_data_preview" and goes
                // into fragmentContainerPreview with the tag "TAG_StockPreviewFragment" before the
                // transaction is committed.
                bundle.putParcelable("stock_data_preview", p0)
                val previewFragment = StocksPreviewFragment()
                previewFragment.q0(bundle)
                val fragmentManager = rd.j0().q()
                val fragmentTransaction = o6.a_2(fragmentManager)
                fragmentTransaction.j(R.id.fragmentContainerPreview, previewFragment, "TAG_StockPreviewFragment", 1)
                previewFragment.r0(eo.n_2(1, true))
                previewFragment.s0(eo.n_2(1, false))
                fragmentTransaction.d(null)
                fragmentTransaction.g()
                rd.clearSearch()
                Unit
            }
        else ->
            {
                val p0 = p as PremiumTemplate
                val rd = (receiver as TemplateDetailViewModel)
                // The final branch converts the source from the view model's args and requests an
                // upgrade with the TEMPLATE_DETAIL feature and PREMIUM_TEMPLATE reason, passing
                // the premium template along.
                val source = TemplateDetailViewModel.toPaywallSource(rd.args.source)
                rd.onEvent(
                    UpgradeRequested(
                        PaywallContext(source, PaywallFeature.TEMPLATE_DETAIL, PaywallReason.PREMIUM_TEMPLATE),
                        p0
                    )
                )
                Unit
            }
    }
}
