/*
 * Runs one of a fixed set of no-argument actions against a single receiver, picked by the kind
 * number given at construction. The constructor hands arity, receiver, owner, name, signature and
 * flags to o_2. On each call, invoke casts receiver to the type that kind expects and calls into
 * it. Most kinds forward an intent or effect to a view model, navigate, or dismiss a dialog, and
 * return Unit. Kind 1 returns a capture session handle or null, and kind 6 delivers pending focus
 * changes. Each branch casts without a check, so kind and receiver must match.
 */
package app.fragments

import android.os.Build
import android.view.View
import app.auth.AuthNavOptions
import app.captureflags.CaptureImportance
import app.capturesession.CaptureSessions
import app.dialog.BaseDialog
import app.errors.Failures
import app.export.ExportDismissed
import app.export.ExportViewModel
import app.feature.FeatureViewModel
import app.feature.PayloadEffect
import app.focus.FocusListener
import app.focus.FocusStatus
import app.focus.FocusUpdater
import app.generation.CloseGeneration
import app.generation.OpenPaywall
import app.coroutines.ui.QuaveRioViewModel
import app.layout.LayoutElement
import app.layout.NodeLookup
import app.layout.TailNode
import app.music2.MusicState
import app.music2.MusicViewModel
import app.musicactions.MusicAction
import app.navigation.RedwoodNavigator
import app.nodes.ElementNode
import app.overlay.OverlayController
import app.panel.PanelClosed
import app.panel.PanelViewModel
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallFeature
import app.paywall.analytics.PaywallReason
import app.platform.CaptureSessionHandle
import app.selection.SelectionClosed
import app.selection.SelectionConfirmed
import app.selection.SelectionDismissed
import app.selection.SelectionViewModel
import app.share.ShareViewModel
import app.shareevents.ShareClosed
import app.sheet.SheetController
import app.swipe.SwipeFeedState
import app.swipe.SwipeFeedViewModel
import app.swipe.ToggleSwipeTutorial
import app.ui.TemplateBlockedEffect
import app.ui.TemplateDetailViewModel
import app.ui.TemplatePaywallEffect
import app.ui.TemplateUseIntent
import app.upload.UploadCancelled
import app.upload.UploadConfirmed
import app.upload.UploadViewModel
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlin.jvm.internal.o_2

/**
 * Only kind is kept as a field and is read on every invoke; the other parameters are only passed
 * to the superclass.
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : o_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    /**
     * A kind outside 0 to 28 falls to the else branch, which expects a SelectionViewModel; any
     * other receiver there makes the cast throw ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            ToolViewModel.resetState(receiver as ToolViewModel)
            Unit
        }
        1 -> {
            val view = receiver as View
            val sdk = Build.VERSION.SDK_INT
            // Marking the view important happens only from API 30, and the session lookup only
            // from 29. Below 29 the result is always null; from 29 it is null when the view has no
            // session.
            if (sdk >= 30) {
                CaptureImportance.markImportant(view)
            }
            if (sdk >= 29) {
                val session = CaptureSessions.sessionOf(view)
                if (session != null) CaptureSessionHandle(session, view) else null
            } else {
                null
            }
        }
        2 -> {
            val viewModel = receiver as FeatureViewModel
            viewModel.sendEffect(PayloadEffect(viewModel.payload))
            Unit
        }
        3 -> {
            val navigator = receiver as RedwoodNavigator
            navigator.navigateTo(LoginWithEmailScreenRoute)
            Unit
        }
        4 -> {
            val navigator = receiver as RedwoodNavigator
            navigator.navigateTo(SignUpScreenRoute)
            Unit
        }
        5 -> {
            val navigator = receiver as RedwoodNavigator
            // Unlike kinds 3 and 4, login goes through navigate with AuthNavOptions built from the
            // same navigator and 2.
            navigator.navigate(LoginScreenRoute, AuthNavOptions(navigator, 2))
            Unit
        }
        6 -> {
            // Delivers the pending focus changes to the listeners and clears the pending sets.
            val updater = receiver as FocusUpdater
            // Both pending sets and the controller are read once up front; the same set objects
            // are cleared at the end, so every callback runs before the sets are emptied.
            val pendingTargets = updater.pendingTargets
            val pendingListeners = updater.pendingListeners
            val controller = updater.controller
            val activeTarget = controller.activeTarget()
            // With no active target, every pending listener is told Inactive. An active target
            // that is not attached matches neither branch: no listener is called, but both sets
            // are still cleared below.
            if (activeTarget == null) {
                // Every occupied slot of the hashed set: the listener becomes inactive.
                val elements = pendingListeners.elements
                val metadata = pendingListeners.metadata
                // lastGroup is the metadata size minus 2; with fewer than two words the scan is
                // skipped entirely.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // The mask test on the group word decides whether this group's eight bytes
                        // are scanned at all.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup. For
                            // example, with lastGroup 1, group 0 gives inv(-1) = 0, shifted to 0,
                            // so 8; group 1 gives inv(0) = -1, ushr 31 = 1, so 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            // Each slot maps to elements index group times eight plus slot, so
                            // group 1, slot 3 reads elements[11].
                            for (slot in 0 until slotCount) {
                                // Each metadata byte belongs to one slot, lowest byte first. A
                                // byte below 128 marks a slot whose element is notified, and the
                                // shift by 8 moves to the next slot.
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as FocusListener).onFocusChanged(FocusStatus.Inactive)
                                }
                                slots = slots shr 8
                            }
                            // Only the last group yields a count other than 8, so this ends the
                            // scan after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also ends the scan when the last group was passed over by the mask test.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            } else if (activeTarget.isAttached) {
                // The target is refreshed only when it was itself queued, and before its status is
                // read, so the status passed to listeners reflects that refresh.
                if (pendingTargets.contains(activeTarget)) {
                    activeTarget.refreshFocus()
                }
                val status = activeTarget.focusStatus()
                // The ancestor walk needs an attached node; otherwise Failures.illegalState is
                // called with this message.
                if (!activeTarget.node.isAttached) {
                    Failures.illegalState("visitAncestors called on an unattached node")
                }
                var node: ElementNode? = activeTarget.node
                var element: LayoutElement? = NodeLookup.requireLayoutElement(activeTarget)
                var targetsSeen = 0
                // Walks the ancestors; listeners above the second 0x400-kind node get ActiveParent.
                while (element != null) {
                    // An element whose head node has no 0x1400 bit in childKindSet is stepped over
                    // without visiting its nodes.
                    if (((element.nodes.head as ElementNode).childKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    // The count grows before the listener check on the same node.
                                    // Example: the target node makes it 1 and its own listener
                                    // gets status. The next 0x400 ancestor makes it 2, so that
                                    // ancestor's listener and all above get ActiveParent.
                                    targetsSeen++
                                }
                                if (node is FocusListener && pendingListeners.contains(node)) {
                                    if (targetsSeen <= 1) {
                                        node.onFocusChanged(status)
                                    } else {
                                        node.onFocusChanged(FocusStatus.ActiveParent)
                                    }
                                    // A listener is removed once notified, so the sweep below
                                    // skips it and it gets only one call in this pass.
                                    pendingListeners.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    element = element.parentElement()
                    // The walk continues from the tail node of the parent element; with no parent,
                    // both element and node become null and the walk ends.
                    node = element?.nodes?.tail as TailNode?
                }
                // The listeners that were not reached become inactive.
                val elements = pendingListeners.elements
                val metadata = pendingListeners.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as FocusListener).onFocusChanged(FocusStatus.Inactive)
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // Runs after all callbacks. Focus is reset when no target is active or the root target
            // reads Inactive.
            if (controller.activeTarget() == null || controller.rootTarget.focusStatus() == FocusStatus.Inactive) {
                controller.resetFocus()
            }
            pendingTargets.clear()
            pendingListeners.clear()
            // isScheduled goes false only after both sets are emptied.
            updater.isScheduled = false
            Unit
        }
        7 -> {
            (receiver as ExportViewModel).onIntent(ExportDismissed)
            Unit
        }
        8 -> {
            (receiver as ShareViewModel).sendEffect(ShareClosed)
            Unit
        }
        9 -> {
            val fragment = receiver as NewMusicFragment
            val list = fragment.stepValues
            // If selectedStep is not in stepValues, indexOf gives -1, so this picks the first
            // entry. Past the last entry, getOrNull yields null and nothing changes. Example: with
            // [1, 2, 4], a selected 2 moves to 4, and a selected 4 stays.
            val next = list.getOrNull(list.indexOf(fragment.selectedStep) + 1) as Int?
            if (next != null) {
                fragment.selectedStep = next
                fragment.updateStepLabel()
                // The label updates even when no music state is available; applyState and
                // updateControls run only with a non-null current state.
                val state = fragment.musicViewModel().musicState.currentValue() as MusicState?
                if (state != null) {
                    fragment.applyState(state)
                    fragment.updateControls()
                }
            }
            Unit
        }
        10 -> {
            val fragment = receiver as NewMusicFragment
            val list = fragment.stepValues
            // An unknown selectedStep gives index -2 here, and the first entry has no predecessor;
            // in both cases selectedStep stays as it is.
            val previous = list.getOrNull(list.indexOf(fragment.selectedStep) - 1) as Int?
            if (previous != null) {
                fragment.selectedStep = previous
                fragment.updateStepLabel()
                val state = fragment.musicViewModel().musicState.currentValue() as MusicState?
                if (state != null) {
                    fragment.applyState(state)
                    fragment.updateControls()
                }
            }
            Unit
        }
        11 -> {
            (receiver as MusicViewModel).dispatch(MusicAction(2))
            Unit
        }
        12 -> {
            (receiver as MusicViewModel).dispatch(MusicAction(1))
            Unit
        }
        13 -> {
            (receiver as OverlayController).hide()
            Unit
        }
        // Kinds 14, 15, 18 and 19 all just dismiss the BaseDialog receiver.
        14 -> {
            (receiver as BaseDialog).dismiss()
            Unit
        }
        15 -> {
            (receiver as BaseDialog).dismiss()
            Unit
        }
        16 -> {
            (receiver as UploadViewModel).onIntent(UploadConfirmed)
            Unit
        }
        17 -> {
            (receiver as UploadViewModel).onIntent(UploadCancelled)
            Unit
        }
        18 -> {
            (receiver as BaseDialog).dismiss()
            Unit
        }
        19 -> {
            (receiver as BaseDialog).dismiss()
            Unit
        }
        20 -> {
            val viewModel = receiver as SwipeFeedViewModel
            // Only a tutorial that is currently shown is turned off. The preference is written
            // with commit, which writes synchronously, before the toggle intent is sent.
            if ((viewModel.state.value as SwipeFeedState).showSwipeTutorial) {
                val preferences = z3_2.c
                val editor = preferences.edit()
                editor.putBoolean("is_show_swipe_tutorial", false)
                editor.commit()
                viewModel.onIntent(ToggleSwipeTutorial(false))
            }
            Unit
        }
        21 -> {
            (receiver as SheetController).collapse()
            Unit
        }
        // Kinds 22 and 23 differ only in the PaywallReason passed with the paywall analytics.
        22 -> {
            val viewModel = receiver as QuaveRioViewModel
            viewModel.sendEffect(
                OpenPaywall(
                    PaywallAnalyticsData(
                        viewModel.arguments.paywallAnalyticsSource,
                        PaywallFeature.IMAGE_TO_VIDEO,
                        PaywallReason.BLOCKED_COUNTRY
                    )
                )
            )
            Unit
        }
        23 -> {
            val viewModel = receiver as QuaveRioViewModel
            viewModel.sendEffect(
                OpenPaywall(
                    PaywallAnalyticsData(
                        viewModel.arguments.paywallAnalyticsSource,
                        PaywallFeature.IMAGE_TO_VIDEO,
                        PaywallReason.STORAGE_LIMIT
                    )
                )
            )
            Unit
        }
        24 -> {
            (receiver as QuaveRioViewModel).sendEffect(CloseGeneration)
            Unit
        }
        25 -> {
            val viewModel = receiver as TemplateDetailViewModel
            val template = viewModel.template
            // The checks run in order. A restricted template without access is blocked even if its
            // options are empty. Only after that do empty options lead to the paywall; otherwise
            // the template is used.
            if (template.isRestricted && !(viewModel.accountRepository.status.hasAccess.value as Boolean)) {
                viewModel.sendEffect(TemplateBlockedEffect)
            } else if (template.options.isEmpty()) {
                viewModel.sendEffect(
                    TemplatePaywallEffect(
                        PaywallAnalyticsData(
                            TemplateDetailViewModel.paywallSourceOf(viewModel.arguments.source),
                            PaywallFeature.TEMPLATE_DETAIL,
                            PaywallReason.PREMIUM_TEMPLATE
                        ),
                        null
                    )
                )
            } else {
                viewModel.onIntent(TemplateUseIntent(true))
            }
            Unit
        }
        26 -> {
            (receiver as PanelViewModel).onIntent(PanelClosed)
            Unit
        }
        27 -> {
            val viewModel = receiver as SelectionViewModel
            // In both kinds 27 and 28, resetPreview runs before the intent, so the view model
            // handles the dismissal or confirmation with the preview already reset.
            viewModel.resetPreview()
            viewModel.onIntent(SelectionDismissed)
            Unit
        }
        28 -> {
            val viewModel = receiver as SelectionViewModel
            viewModel.resetPreview()
            viewModel.onIntent(SelectionConfirmed)
            Unit
        }
        else -> {
            (receiver as SelectionViewModel).onIntent(SelectionClosed)
            Unit
        }
    }
}
