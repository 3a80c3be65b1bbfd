/*
 * Bundles twenty action codes for RedwoodFragment into one no-argument function object, so each
 * callback slot holds an instance fixed to a single code. invoke switches on that code and acts on
 * the fragment, its editor view model or its player controller. Most branches return Unit. The two
 * editor update codes return whatever update() yields, and CANVAS_TRANSITION returns the
 * transition set it builds. UPGRADE_TO_PRO_WATERMARK passes a RELEASE_PLAYER instance on to
 * analyticsTracker's show. Any code without a branch of its own, including SIGNOUT, calls finish
 * on fragment.j0().
 */
package app.redwood.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import app.timeline.TextTimelineItem
import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import app.paywall.PremiumLauncher
import app.reward.RewardPlacement
import app.util.GenreNameFormatter

class RedwoodFragmentActions(
    private val fragment: RedwoodFragment,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            ACTION_REQUESTED -> fragment.onActionRequested()
            PREPARE_RENDERING -> {
                fragment.playerController.stopRendering()
                val behavior = fragment.behavior
                GenreNameFormatter.hide(behavior)
                fragment.analytics.logEvent("redwood_canvas_ratio_menu", null)
            }
            EDIT_TEXT -> {
                // Nothing happens unless the current item is a TextTimelineItem. The dialog is
                // seeded with that item's id and text, and its submit result goes back to the
                // fragment's onInputTextSubmit.
                if (fragment.currentItem is TextTimelineItem) {
                    val textItem = fragment.currentItem as? TextTimelineItem
                    val itemId = textItem?.itemId ?: -1
                    val text = textItem?.text ?: ""
                    val dialog = InputFieldDialog()
                    dialog.onSubmit = fragment::onInputTextSubmit
                    dialog.itemId = itemId
                    dialog.initialText = text
                    dialog.F0(fragment.A(), "InputFieldDialog")
                }
            }
            SETUP_PREVIEW -> {
                fragment.isSetUpDone = true
                val bg = fragment.binding
                bg.trimPreviewPlayerView.visibility = View.VISIBLE
            }
            CANVAS_MOVE -> {
                val editorViewModel = fragment.getEditorViewModel()
                // The dirty flag is set before notifyObservers, so every observer notified here
                // already sees it.
                editorViewModel.setDirty(true)
                editorViewModel.getEditor().notifyObservers()
                fragment.analytics.logEvent("redwood_canvas_move", null)
            }
            PLAY -> {
                // isPlayerPrepared is cleared in both cases. If playbackAnimator is running,
                // rendering stops. Otherwise a message with what 2 and obj true is sent to
                // renderHandler.
                fragment.isPlayerPrepared = false
                if (fragment.playerController.playbackAnimator.isRunning) {
                    fragment.playerController.stopRendering()
                } else {
                    fragment.playerController.renderHandler.obtainMessage(2, true).sendToTarget()
                }
            }
            UNDO -> {
                fragment.analytics.logEvent("redwood_timeline_undo", null)
                val editorViewModel = fragment.getEditorViewModel()
                // The event is logged first. Then, while prepareStateFlow's state is true, the
                // undo is skipped and Unit is returned.
                if (editorViewModel.playbackController.prepareStateFlow.state.value) { return Unit }
                editorViewModel.playbackController.stopRendering()
                val editor = editorViewModel.getEditor()
                val holder = editor.history
                // History is a list plus a cursor. Undo moves the cursor back one step and applies
                // a deepCopy of that entry, not the stored entry itself. For example, index 3
                // becomes 2 and a copy of items[2] is applied. At index 0 nothing changes and
                // reconcileTimeline is not called.
                val undoTimeline = if (holder.index > 0) {
                        holder.index -= 1
                        holder.items[holder.index].deepCopy()
                    } else { null }
                if (undoTimeline != null) {
                    editor.reconcileTimeline(undoTimeline)
                }
            }
            // Returns update()'s result directly instead of Unit. UPDATE_EDITOR_STATE below does
            // the same.
            UPDATE_EDITOR -> return fragment.getEditorViewModel().update()
            REDO -> {
                fragment.analytics.logEvent("redwood_timeline_redo", null)
                val editorViewModel = fragment.getEditorViewModel()
                if (editorViewModel.playbackController.prepareStateFlow.state.value) { return Unit }
                editorViewModel.playbackController.stopRendering()
                val editor = editorViewModel.getEditor()
                val holder = editor.history
                // This mirrors UNDO at the other end of the list. With five entries, index 4
                // cannot advance and redo does nothing. Index 2 moves to 3, and a deepCopy of
                // items[3] is applied.
                val redoTimeline = if (holder.index < holder.items.lastIndex) {
                    holder.index += 1
                    holder.items[holder.index].deepCopy()
                } else { null }
                if (redoTimeline != null) {
                    editor.reconcileTimeline(redoTimeline)
                }
            }
            Z_INDEX -> {
                val binding = fragment.binding
                // The tool container is animated out only when the context menu is on screen;
                // otherwise this code does nothing.
                if (binding.contextMenuLayout.visibility == View.VISIBLE)
                    fragment.animateOutToolContainer()
            }
            EXPAND -> {
                // This reverses the maximize click in RedwoodClickListener. isUiHidden is cleared
                // first, so a visible watermark is set to VISIBLE here.
                fragment.isUiHidden = false
                val viewState = fragment.getEditorViewModel().viewState.value
                if (viewState != null && viewState.isWatermarkVisible) {
                    val bg = fragment.binding
                    bg.watermarkView.visibility = if (fragment.isUiHidden) View.GONE else View.VISIBLE
                }
                val bg = fragment.binding
                ya.c0_2.a(bg.contentLayout, fragment.previewProvider.value)
                fragment.refreshControlsVisibility()
                val bg2 = fragment.binding
                val timelineLayout = bg2.timelineView
                val timelineParams = timelineLayout.layoutParams
                        as ConstraintLayout.LayoutParams
                timelineParams.bottomMargin =
                    fragment.E().getDimension(R.dimen.timeline_view_bottom_margin).toInt()
                timelineLayout.layoutParams = timelineParams
            }
            UPDATE_EDITOR_STATE -> return fragment.getEditorViewModel().update()
            CANVAS_TRANSITION -> {
                val transitionSet = ya.e0_2()
                transitionSet.l0(r6.a_2(1))
                // The set gets a 330 ms duration and a RedwoodTransitionListener built with code 0
                // and the fragment. It is returned to the caller instead of Unit.
                transitionSet.i0(330L)
                transitionSet.d0(ya.r_2())
                // The binding has to be initialized before the transition is built.
                fragment.binding
                transitionSet.d0(ya.g_2(1))
                transitionSet.d0(ya.e_2())
                transitionSet.d0(ya.g_2(2))
                transitionSet.b0(RedwoodTransitionListener(0, fragment))
                return transitionSet
            }
            // Starts the premium screen with analytics source REDWOOD, tool IMAGE_ANIMATION and
            // reason STORAGE_LIMIT.
            STORAGE_LIMIT_PAYWALL -> PremiumLauncher.startPremiumActivity(
                fragment.premiumNavigator,
                fragment.j0(),
                analyticsData = AnalyticsData(
                    source = SourceInfo.REDWOOD,
                    tool = ToolInfo.IMAGE_ANIMATION,
                    reason = ReasonInfo.STORAGE_LIMIT,
                )
            )
            CLOSE_TOOLBOX -> fragment.A().Z()
            PREMIUM -> fragment.premiumGate.value.show(fragment)
            UPGRADE_TO_PRO -> {
                // Sign-in is checked first. If the view state says the user is not signed in, the
                // premium gate is shown. Otherwise the view state is read again, and the premium
                // activity starts only if it reports no subscription. A null view state does
                // nothing in either check.
                val viewState = fragment.getEditorViewModel().viewState.value
                if (viewState != null && !viewState.isSignIn) {
                    fragment.premiumGate.value.show(fragment)
                } else {
                    val viewState2 = fragment.getEditorViewModel().viewState.value
                    if (viewState2 != null && !viewState2.hasSubscription) {
                        PremiumLauncher.startPremiumActivity(
                            fragment.premiumNavigator,
                            fragment.j0(),
                            analyticsData = AnalyticsData(source = SourceInfo.REDWOOD, reason = ReasonInfo.REMOVE_WATERMARK)
                        )
                    }
                }
            }
            // Shows with RewardPlacement.RedwoodWatermark and passes a RELEASE_PLAYER instance as
            // the third argument. ExportSettingsActions code 1 does the same release and notify,
            // then also hides its watermark views.
            UPGRADE_TO_PRO_WATERMARK -> fragment.analyticsTracker.value.show(
                fragment.j0(),
                RewardPlacement.RedwoodWatermark,
                RedwoodFragmentActions(fragment, RELEASE_PLAYER),
            )
            RELEASE_PLAYER -> {
                val editorViewModel = fragment.getEditorViewModel()
                editorViewModel.playbackController.setPlayerReleased(true)
                editorViewModel.getEditor().notifyObservers()
            }
            else -> fragment.j0().finish()
        }
        // Every branch that does not return early ends here, so those codes give the caller Unit.
        return Unit
    }

    /**
     * Codes run from 0 to 19 as binary literals. SIGNOUT (19) has no branch of its own and falls
     * to the else.
     */
    companion object {
        const val ACTION_REQUESTED: Int = 0b0
        const val PREPARE_RENDERING: Int = 0b1
        const val EDIT_TEXT: Int = 0b10
        const val SETUP_PREVIEW: Int = 0b11
        const val CANVAS_MOVE: Int = 0b100
        const val PLAY: Int = 0b101
        const val UNDO: Int = 0b110
        const val UPDATE_EDITOR: Int = 0b111
        const val REDO: Int = 0b1000
        const val Z_INDEX: Int = 0b1001
        const val EXPAND: Int = 0b1010
        const val UPDATE_EDITOR_STATE: Int = 0b1011
        const val CANVAS_TRANSITION: Int = 0b1100
        const val STORAGE_LIMIT_PAYWALL: Int = 0b1101
        const val CLOSE_TOOLBOX: Int = 0b1110
        const val PREMIUM: Int = 0b1111
        const val UPGRADE_TO_PRO: Int = 0b10000
        const val UPGRADE_TO_PRO_WATERMARK: Int = 0b10001
        const val RELEASE_PLAYER: Int = 0b10010
        const val SIGNOUT: Int = 0b10011
    }
}
