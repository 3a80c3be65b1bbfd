/*
 * Dispatches a parameterless action for one of many screens: invoke switches on caseIndex, casts
 * the bound receiver to the type that case expects and calls into it. Most cases send a fixed
 * event or effect to a view model, dismiss a dialog, step through options or navigate to an auth
 * route. Case 19 instead builds and returns a content-capture wrapper, and case 26 reconciles the
 * focus state of pending event nodes held by its receiver. The caseIndex and the receiver must
 * agree, because a receiver of another type makes the Kotlin cast throw ClassCastException.
 */
package app.actions

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import mivovia.generator.state.JalroBexViewModel
import ai.video.actions.ChangeGeneratorMode
import app.mivovia.contract.CloseGenerator
import app.mivovia.contract.DismissModeSelection
import app.mivovia.contract.ShowInputRequired
import app.cancelable.CancelableDialog
import app.dialog.DialogController
import app.invalidation.EventHolder
import app.editor.screens.NavigationActions
import feature.genai.generator.GenTordeVanViewModel
import app.genai.contract.CloseDialog
import app.genai.contract.OpenFreeOptions
import app.genai.contract.OpenUpgrade
import app.genai.contract.ResetGeneration
import app.music.MusicViewModel
import app.musicactions.MusicAction
import app.navigation.actions2.NavigationActionsHandler
import app.paywall.UpgradeFeature
import app.paywall.UpgradeScreen
import app.paywall.UpgradeSource
import app.paywall.UpgradeTrigger
import app.playlist.ClosePlaylist
import app.playlist.PlaylistViewModel
import app.redwood.host.RedwoodTemplatesHost
import app.speaker.ApplySpeaker
import app.speaker.CloseSpeakers
import app.speaker.SpeakerViewModel
import app.genai.StoryRepository
import app.projects.c0_2
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute
import com.lanrovo.feature.jalrobex.JalroBexMode
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import app.combinators.p_2
import j3.u1_2
import focus.b0_2

/**
 * Bound function reference whose target is selected by [caseIndex].
 */
class ActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.n_2(arity, flags, owner, boundReceiver, name, signature), uj0.a_2 {

    /**
     * Every branch returns Unit except case 19, which returns a c0_2 or null; any index not
     * listed, negatives included, falls to the else branch.
     */
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                // Cases 0 and 2 are identical: both clear the repository's pending hash and
                // current generation before emitting CloseDialog.
                val viewModel = this.receiver as GenTordeVanViewModel
                val repository: StoryRepository = viewModel.userProfile
                repository.pendingHash = null
                repository.currentGeneration = null
                viewModel.sendEffect(CloseDialog)
                return Unit
            }

            1 -> {
                val viewModel = this.receiver as GenTordeVanViewModel
                val repository: StoryRepository = viewModel.userProfile
                repository.pendingHash = null
                repository.currentGeneration = null
                // Clears the same two fields as cases 0 and 2 but sends ResetGeneration as an
                // event instead of emitting CloseDialog as an effect.
                viewModel.sendEvent(ResetGeneration)
                return Unit
            }

            2 -> {
                val viewModel = this.receiver as GenTordeVanViewModel
                val repository: StoryRepository = viewModel.userProfile
                repository.pendingHash = null
                repository.currentGeneration = null
                viewModel.sendEffect(CloseDialog)
                return Unit
            }

            3 -> {
                val viewModel = this.receiver as GenTordeVanViewModel
                // The click is logged before the effect is sent; the UpgradeSource records the
                // home screen, the gen-AI feature and the insufficient-credits dialog as the
                // trigger.
                viewModel.analytics.log("gen_ai_insufficient_credits_dialog_upgrade_click", null)
                viewModel.sendEffect(
                    OpenUpgrade(
                        UpgradeSource(
                            UpgradeScreen.HOME,
                            UpgradeFeature.GEN_AI,
                            UpgradeTrigger.GEN_AI_INSUFFICIENT_CREDITS_DIALOG
                        )
                    )
                )
                return Unit
            }

            4 -> {
                val viewModel = this.receiver as GenTordeVanViewModel
                // Same log-then-send order as case 3, ending in OpenFreeOptions instead of the
                // upgrade screen.
                viewModel.analytics.log("gen_ai_insufficient_credits_dialog_free_options_click", null)
                viewModel.sendEffect(OpenFreeOptions)
                return Unit
            }

            5 -> {
                (this.receiver as GenTordeVanViewModel).onGenerateClick()
                return Unit
            }

            6 -> {
                (this.receiver as RedwoodTemplatesHost).reload()
                return Unit
            }

            7 -> {
                val viewModel = this.receiver as PlaylistViewModel
                viewModel.updateStackState()
                viewModel.dispatchAction(ClosePlaylist)
                return Unit
            }

            8 -> {
                (this.receiver as NavigationActions).reload()
                return Unit
            }

            9 -> {
                val fragment = this.receiver as NewMusicFragment
                val options = fragment.options
                // Steps forward one option. indexOf gives -1 when the selection is not in the
                // list, so the lookup uses index 0 and picks the first option; on the last option
                // getOrNull returns null and nothing changes. Example: options [A, B, C] with B
                // selected moves to C.
                val next = options.getOrNull(options.indexOf(fragment.selectedOption) + 1)
                if (next != null) {
                    fragment.selectedOption = next
                    fragment.applySelectedOption()
                    // The option change applies even when no music is selected; only the rebinding
                    // and the player refresh need a non-null value.
                    val music = fragment.viewModel.selectedMusic.d()
                    if (music != null) {
                        fragment.bindMusic(music)
                        fragment.refreshPlayer()
                    }
                }
                return Unit
            }

            10 -> {
                val fragment = this.receiver as NewMusicFragment
                val options = fragment.options
                // Mirror of case 9 stepping backwards: on the first option the index is -1, and an
                // unlisted selection gives -2, so both yield null and nothing changes.
                val previous = options.getOrNull(options.indexOf(fragment.selectedOption) - 1)
                if (previous != null) {
                    fragment.selectedOption = previous
                    fragment.applySelectedOption()
                    val music = fragment.viewModel.selectedMusic.d()
                    if (music != null) {
                        fragment.bindMusic(music)
                        fragment.refreshPlayer()
                    }
                }
                return Unit
            }

            11 -> {
                val viewModel = this.receiver as MusicViewModel
                // Cases 11 and 12 differ only in the integer given to MusicAction, 2 here and 1 in
                // the next case.
                viewModel.dispatchAction(MusicAction(2))
                return Unit
            }

            12 -> {
                val viewModel = this.receiver as MusicViewModel
                viewModel.dispatchAction(MusicAction(1))
                return Unit
            }

            13 -> {
                val viewModel = this.receiver as SpeakerViewModel
                // Cases 13 and 14 are identical: playback is paused before the speakers panel is
                // closed.
                viewModel.pausePlayback()
                viewModel.dispatchAction(CloseSpeakers)
                return Unit
            }

            14 -> {
                val viewModel = this.receiver as SpeakerViewModel
                viewModel.pausePlayback()
                viewModel.dispatchAction(CloseSpeakers)
                return Unit
            }

            15 -> {
                val viewModel = this.receiver as SpeakerViewModel
                viewModel.pausePlayback()
                // Playback is paused even when no speaker is selected; ApplySpeaker is dispatched
                // only with a non-null id.
                val id = viewModel.getSelectedSpeakerId()

                if (id != null) {
                    viewModel.dispatchAction(ApplySpeaker(id))
                }

                return Unit
            }

            16 -> {
                val fragment = this.receiver as TTSFragment
                fragment.D().Z()
                fragment.x0()
                return Unit
            }

            17, 18, 20, 21 -> {
                (this.receiver as CancelableDialog).dismiss()
                return Unit
            }

            19 -> {
                val rootView = this.receiver as View

                var sessionCompat: c0_2? = null
                // The two API checks are independent: from 30 up h5.a_2.f runs on the view first,
                // and from 29 up a wrapper is built from the view's ContentCaptureSession.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    h5.a_2.f(rootView)
                }

                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = g5.a_2.b(rootView)
                    if (session != null) {
                        sessionCompat = c0_2(session, rootView)
                    }
                }

                // Null below API 29 or when the view has no session, otherwise a c0_2 holding the
                // session and the view.
                return sessionCompat
            }

            22 -> {
                val controller = this.receiver as DialogController
                // Re-dispatches the controller's current value wrapped in a new EventHolder.
                controller.dispatch(EventHolder(controller.currentValue))
                return Unit
            }

            23 -> {
                val navController = this.receiver as o9.a0_2
                // Cases 23 and 24 call the same helper with the same extra arguments; only the
                // route differs, email login here and sign-up next.
                o9.a0_2.f(navController, LoginWithEmailScreenRoute, null, 6)
                return Unit
            }

            24 -> {
                val navController = this.receiver as o9.a0_2
                o9.a0_2.f(navController, SignUpScreenRoute, null, 6)
                return Unit
            }

            25 -> {
                val navController = this.receiver as o9.a0_2
                // Reaches LoginScreenRoute through e instead of the helper used by cases 23 and
                // 24, passing a NavigationActionsHandler built on the same controller with 3.
                navController.e(LoginScreenRoute, NavigationActionsHandler(navController, 3))
                return Unit
            }

            26 -> {
                // Reads a as the focus owner, c as the focus targets and d as the pending focus
                // event nodes; whatever path runs below, both collections then get b() and flag e
                // ends false.
                val scheduler = this.receiver as n2.k
                val focusTargets = scheduler.c
                val focusEvents = scheduler.d
                val focusOwner = scheduler.a
                // Three paths follow: with no active target every pending event node becomes
                // Inactive; with an active target whose T is set, its ancestors are updated first
                // and the rest become Inactive; otherwise no node is updated before the cleanup.
                val activeTarget = focusOwner.g()
                if (activeTarget == null) {
                    // Every pending focus event node becomes inactive.
                    val elements = focusEvents.b
                    val metadata = focusEvents.a
                    // metadata is read one Long per group of 8 slots, for groups 0 through
                    // lastIndex; a group is read slot by slot only when it passes the mask test
                    // below.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 slots for each group before lastIndex and 7 for the
                                // last: with lastIndex 1, group 0 gives 0 - 1 = -1, inv 0, ushr 31
                                // gives 0, so 8; group 1 gives inv of 0 = -1, ushr 31 gives 1, so
                                // 7.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte of the shifted group stands for the current
                                    // slot; below 128 marks a filled slot, whose element sits at
                                    // groupIndex * 8 + slot.
                                    if ((group and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slot] as n2.h_2).G(b0_2.Inactive)
                                    }
                                    group = group shr 8
                                }
                                // Fewer than 8 slots means this was the last group, so the scan
                                // stops.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else if (activeTarget.T) {
                    // m1 runs on the target only when focusTargets.c returns true for it, and
                    // always before its state is read through l1.
                    if (focusTargets.c(activeTarget)) {
                        activeTarget.m1()
                    }
                    val focusState = activeTarget.l1()
                    // A detached node is reported through g3.a_2.b before the walk.
                    if (!activeTarget.g.T) {
                        g3.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors and notify the pending event nodes on the way up.
                    var node: p_2? = activeTarget.g
                    var layoutNode = j3.l.v(activeTarget)
                    var focusTargetCount = 0
                    // The outer loop climbs layout nodes through u(); the inner loop follows the K
                    // chain, starting at the target's own node g and, on each parent, at its m0.L.
                    while (layoutNode != null) {
                        // A layout node whose aggregate J has none of the 0x1400 bits is passed
                        // over without walking its chain.
                        if (((layoutNode.m0.M as p_2).J and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.y_3
                                if ((kindSet and 0x1400) != 0) {
                                    // Counts nodes carrying 0x400 met so far, the target itself
                                    // included when it has that bit. Event nodes met while the
                                    // count is 0 or 1 get the target's own state; once a second
                                    // such node is passed, each further one gets ActiveParent.
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is n2.h_2 && focusEvents.c(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.G(focusState)
                                        } else {
                                            node.G(b0_2.ActiveParent)
                                        }
                                        // Each event node updated on the way up is then passed to
                                        // focusEvents.l.
                                        focusEvents.l(node)
                                    }
                                }
                                node = node.K
                            }
                        }
                        // When u() returns null, node becomes null and the walk ends.
                        layoutNode = layoutNode.u()
                        val nodes = layoutNode?.m0
                        node = if (nodes != null) nodes.L as u1_2 else null
                    }
                    // The remaining pending event nodes are not above the active target.
                    val elements = focusEvents.b
                    val metadata = focusEvents.a
                    // Same group scan as in the no-target branch.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((group and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slot] as n2.h_2).G(b0_2.Inactive)
                                    }
                                    group = group shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // After any branch, d() runs when the owner has no active target or its c node's
                // l1 state is Inactive.
                if (focusOwner.g() == null || focusOwner.c.l1() == b0_2.Inactive) {
                    focusOwner.d()
                }
                focusTargets.b()
                focusEvents.b()
                scheduler.e = false
                return Unit
            }

            27 -> {
                val viewModel = this.receiver as JalroBexViewModel
                // DismissModeSelection is sent as an event before CloseGenerator is emitted as an
                // effect.
                viewModel.sendEvent(DismissModeSelection)
                viewModel.sendEffect(CloseGenerator)
                return Unit
            }

            28 -> {
                val viewModel = this.receiver as JalroBexViewModel
                val uiState = viewModel.state.value
                // At least one input is needed: a null userName with no reference images sends
                // ShowInputRequired and keeps the generator open; otherwise the mode becomes
                // TemplateBased and the generator closes.
                if (uiState.userName == null && uiState.referenceImages.isEmpty()) {
                    viewModel.sendEvent(ShowInputRequired)
                } else {
                    viewModel.sendEvent(ChangeGeneratorMode(JalroBexMode.TemplateBased))
                    viewModel.sendEffect(CloseGenerator)
                }
                return Unit
            }

            else -> {
                // Every caseIndex not matched above ends here, so the receiver must be a
                // RedwoodScreenEditFragment; the fragment passes itself to its own screen handler.
                val fragment = this.receiver as RedwoodScreenEditFragment
                fragment.screenHandler.handle(fragment)
                return Unit
            }
        }
    }
}
