/*
 * Maps an integer action code to one editor operation on a RedwoodFragment and runs it when the
 * object is invoked as a function. The codes cover export, the canvas menu, text editing, undo and
 * redo, watermark and paywall flows, control visibility and a settings transition. Any code
 * without a branch finishes the hosting activity. Every branch returns Unit except 12, which
 * returns the TransitionSet it builds.
 */
package app.redwood

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.account.openPaywall
import app.ads.AdPlacement
import app.paywall.analytics.PaywallReason
import app.analytics.PaywallScreen
import app.analytics.PaywallSource
import app.animation.EaseInterpolator
import app.timeline.TextTimelineItem
import app.timeline.Timeline
import app.ui.hideBottomSheet
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R

class RedwoodFragmentAction(
    private val fragment: RedwoodFragment,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                fragment.startExport()
                Unit
            }

            1 -> {
                fragment.getPlayerManager().clearAll()
                fragment.behavior.hideBottomSheet()
                fragment.getSession().trackAction("redwood_canvas_ratio_menu", null)
                Unit
            }

            2 -> {
                // Opens the text input dialog only when the current template is a text item; the
                // dialog starts from that item's id and text and submits through
                // onInputTextSubmit.
                if (fragment.getCurrentTemplate() is TextTimelineItem) {
                    val current = fragment.getCurrentTemplate() as? TextTimelineItem
                    val itemId = current?.itemId ?: -1
                    val text = current?.text ?: ""
                    val dialog = InputFieldDialog()
                    dialog.onSubmit = fragment::onInputTextSubmit
                    dialog.itemId = itemId
                    dialog.initialText = text
                    dialog.show(fragment.childFragmentManager, "InputFieldDialog")
                }
                Unit
            }

            3 -> {
                val editorViewModel = fragment.getEditorViewModel()
                editorViewModel.isDirty = true
                editorViewModel.editor.refreshTint()
                fragment.getSession().trackAction("redwood_canvas_move", null)
                Unit
            }

            // Clears isActive; if the animator is running, playback is cleared, otherwise message
            // 2 with argument true goes to the player handler.
            4 -> {
                fragment.isActive = false
                if (fragment.getPlayerManager().animator.isRunning) {
                    fragment.getPlayerManager().clearAll()
                } else {
                    fragment.getPlayerManager().handler.obtainMessage(2, true).sendToTarget()
                }
                Unit
            }

            5 -> {
                var snapshot: Timeline? = null
                fragment.getSession().trackAction("redwood_timeline_undo", null)
                val editorViewModel = fragment.getEditorViewModel()
                val playerManager = editorViewModel.playerManager
                // Undo does nothing while the player reports busy. Otherwise it steps the history
                // index back one and applies a copy of that snapshot: index 2 becomes 1 and
                // snapshots[1] is applied, while index 0 leaves the timeline as it is.
                if (!playerManager.state.isBusy.value) {
                    playerManager.clearAll()
                    val editor = editorViewModel.editor
                    val history = editor.history
                    var index = history.index
                    if (index > 0) {
                        index--
                        history.index = index
                        snapshot = history.snapshots[index].copy()
                    }
                    if (snapshot != null) {
                        editor.applyTimeline(snapshot)
                    }
                }
                Unit
            }

            6 -> {
                var snapshot: Timeline? = null
                fragment.getSession().trackAction("redwood_timeline_redo", null)
                val editorViewModel = fragment.getEditorViewModel()
                val playerManager = editorViewModel.playerManager
                // Redo mirrors undo. With three snapshots and index 1, the pre-increment writes
                // index 2 back to history and applies a copy of snapshots[2]; at the last index
                // nothing is applied.
                if (!playerManager.state.isBusy.value) {
                    playerManager.clearAll()
                    val editor = editorViewModel.editor
                    val history = editor.history
                    val snapshots = history.snapshots
                    if (history.index < snapshots.lastIndex) {
                        snapshot = snapshots[++history.index].copy()
                    }
                    if (snapshot != null) {
                        editor.applyTimeline(snapshot)
                    }
                }
                Unit
            }

            7 -> {
                // Visibility 0 is View.VISIBLE, so the tool container is hidden only while the
                // context menu is showing.
                if (fragment.binding.contextMenuLayout.visibility == 0) {
                    fragment.hideToolContainer()
                }
                Unit
            }

            8 -> {
                fragment.isInitialized = true
                fragment.binding.trimPreviewPlayerView.visibility = 0
                Unit
            }

            9 -> {
                fragment.controlsHidden = false
                val renderState = fragment.getEditorViewModel().renderState.value
                // The watermark visibility is set only when a render state exists and reports
                // sign-in; because controlsHidden was just set to false, it resolves to 0,
                // visible.
                if (renderState != null && renderState.isSignIn) {
                    fragment.binding.watermarkView.visibility =
                        if (fragment.controlsHidden) 8 else 0
                }
                // Starts a delayed transition on the controls view, using controlsListener as the
                // transition, so the changes from refreshControlsVisibility animate.
                TransitionManager.beginDelayedTransition(
                    fragment.binding.controlsView,
                    fragment.controlsListener
                )
                fragment.refreshControlsVisibility()
                val timelineView = fragment.binding.timelineView
                val layoutParams = timelineView.layoutParams as ConstraintLayout.LayoutParams
                // Restores the bottom margin from the dimension resource; assigning layoutParams
                // back makes the view lay out again.
                layoutParams.bottomMargin =
                    fragment.resources.getDimension(R.dimen.timeline_view_bottom_margin).toInt()
                timelineView.layoutParams = layoutParams
                Unit
            }

            10 -> {
                val renderState2 = fragment.getEditorViewModel().renderState.value
                // With no render state, or with export needing sign-in, the paywall opens only
                // when a render state exists without a subscription. When sign-in is not required,
                // the watermark auth flow starts instead.
                if (renderState2 == null || renderState2.requireSignInForExport) {
                    val renderState3 = fragment.getEditorViewModel().renderState.value
                    if (renderState3 != null && !renderState3.hasSubscription) {
                        fragment.requireContext().openPaywall(
                            fragment.requireActivity(),
                            source = PaywallSource(
                                PaywallScreen.REDWOOD,
                                reason = PaywallReason.REMOVE_WATERMARK
                            )
                        )
                    }
                } else {
                    fragment.watermarkAuth.launchAuthFromFragment(fragment)
                }
                Unit
            }

            11 -> {
                // Shows a watermark ad with a new action 13 as its callback, which enables the
                // watermark flag and refreshes the tint.
                fragment.watermarkDialog.showAd(
                    fragment.requireActivity(),
                    AdPlacement.RedwoodWatermark,
                    RedwoodFragmentAction(fragment, 13)
                )
                Unit
            }

            12 -> {
                // Builds a 330 ms set of bounds, fade-in, transform and fade-out transitions, with
                // SettingsEndTransition(0, fragment) attached as a listener.
                val transitionSet = TransitionSet()
                transitionSet.setInterpolator(EaseInterpolator(1))
                transitionSet.setDuration(330L)
                transitionSet.addTransition(ChangeBounds())
                // fails early when the view binding is not ready
                fragment.binding
                transitionSet.addTransition(Fade(Fade.IN))
                transitionSet.addTransition(ChangeTransform())
                transitionSet.addTransition(Fade(Fade.OUT))
                transitionSet.addListener(
                    SettingsEndTransition(0, fragment)
                )
                transitionSet
            }

            13 -> {
                val editorViewModel = fragment.getEditorViewModel()
                editorViewModel.playerManager.enableWatermark = true
                editorViewModel.editor.refreshTint()
                Unit
            }

            else -> {
                // Any code outside 0 to 13 finishes the host activity.
                fragment.requireActivity().finish()
                Unit
            }
        }
    }
}
