/*
 * Builds the view binding for the single-scene edit layout from an already inflated root view. It
 * looks up each required child by resource id in a fixed order. At the first missing child it
 * stops and throws a NullPointerException that names that id's resource name. When every lookup
 * succeeds, the root, cast to ConstraintLayout, and the found views are passed to
 * FragmentSingleEditBinding.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.videoeditor.ui.databinding.FragmentSingleEditBinding
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
import com.lanrovo.jalvomex.R

/**
 * As a stateless object that is itself a function from View to binding, it can be passed wherever
 * such a function is expected.
 */
object SingleEditBinder : (View) -> FragmentSingleEditBinding {
    public override fun invoke(view: View): FragmentSingleEditBinding {
        // Resource id of the first required child view that could not be found
        var missingId: Int = R.id.childContainer
        // return@lookup only leaves this block and falls through to the throw below, while the
        // plain return at the end leaves invoke. The throw is therefore reached only when a view
        // is missing.
        run lookup@{
            val childContainer: FragmentContainerView?
            childContainer = ViewBindings.findChildViewById(view, R.id.childContainer)
            if (childContainer == null) {
                missingId = R.id.childContainer
                return@lookup
            }
            val close: TextView?
            close = ViewBindings.findChildViewById(view, R.id.close)
            // The checks run in order, so when several views are missing, only the first one in
            // this sequence is named in the error.
            if (close == null) {
                missingId = R.id.close
                return@lookup
            }
            val divider1: View?
            divider1 = ViewBindings.findChildViewById(view, R.id.divider1)
            if (divider1 == null) {
                missingId = R.id.divider1
                return@lookup
            }
            val editDuration: LinearLayout?
            editDuration = ViewBindings.findChildViewById(view, R.id.editDuration)
            if (editDuration == null) {
                missingId = R.id.editDuration
                return@lookup
            }
            val fullScreenCover: View?
            fullScreenCover = ViewBindings.findChildViewById(view, R.id.fullScreenCover)
            if (fullScreenCover == null) {
                missingId = R.id.fullScreenCover
                return@lookup
            }
            val pager: ViewPager2?
            pager = ViewBindings.findChildViewById(view, R.id.pager)
            if (pager == null) {
                missingId = R.id.pager
                return@lookup
            }
            val sceneDuration: TextView?
            sceneDuration = ViewBindings.findChildViewById(view, R.id.sceneDuration)
            if (sceneDuration == null) {
                missingId = R.id.sceneDuration
                return@lookup
            }
            val sceneDurationLabel: TextView?
            sceneDurationLabel = ViewBindings.findChildViewById(view, R.id.sceneDurationLabel)
            if (sceneDurationLabel == null) {
                missingId = R.id.sceneDurationLabel
                return@lookup
            }
            val screenAreaView: ScreenAreaView?
            screenAreaView = ViewBindings.findChildViewById(view, R.id.screenAreaView)
            if (screenAreaView == null) {
                missingId = R.id.screenAreaView
                return@lookup
            }
            val screenEditFullScreenContainer: FragmentContainerView?
            screenEditFullScreenContainer =
                ViewBindings.findChildViewById(view, R.id.screenEditFullScreenContainer)
            if (screenEditFullScreenContainer == null) {
                missingId = R.id.screenEditFullScreenContainer
                return@lookup
            }
            val singleDurationLayout: LinearLayout?
            singleDurationLayout = ViewBindings.findChildViewById(view, R.id.singleDurationLayout)
            if (singleDurationLayout == null) {
                missingId = R.id.singleDurationLayout
                return@lookup
            }
            val snapshotIndicator: LinearProgressIndicator?
            snapshotIndicator = ViewBindings.findChildViewById(view, R.id.snapshotIndicator)
            if (snapshotIndicator == null) {
                missingId = R.id.snapshotIndicator
                return@lookup
            }
            val tabs: TabLayout?
            tabs = ViewBindings.findChildViewById(view, R.id.tabs)
            if (tabs == null) {
                missingId = R.id.tabs
                return@lookup
            }
            val title: TextView?
            title = ViewBindings.findChildViewById(view, R.id.title)
            if (title == null) {
                missingId = R.id.title
                return@lookup
            }
            val topBar: FrameLayout?
            topBar = ViewBindings.findChildViewById(view, R.id.topBar)
            if (topBar == null) {
                missingId = R.id.topBar
                return@lookup
            }
            val topBarSingleScreen: RelativeLayout?
            topBarSingleScreen = ViewBindings.findChildViewById(view, R.id.topBarSingleScreen)
            if (topBarSingleScreen == null) {
                missingId = R.id.topBarSingleScreen
                return@lookup
            }
            val undoRedoView: UndoRedoView?
            undoRedoView = ViewBindings.findChildViewById(view, R.id.undoRedoView)
            if (undoRedoView == null) {
                missingId = R.id.undoRedoView
                return@lookup
            }
            // A root that is not a ConstraintLayout throws ClassCastException here. The arguments
            // are positional, so their order must match the binding constructor's parameters.
            return FragmentSingleEditBinding(
                view as ConstraintLayout,
                childContainer,
                close,
                divider1,
                editDuration,
                fullScreenCover,
                pager,
                sceneDuration,
                screenAreaView,
                screenEditFullScreenContainer,
                singleDurationLayout,
                snapshotIndicator,
                tabs,
                topBar,
                undoRedoView
            )
        }
        // The message uses the full resource name of the missing id, not its number, so the absent
        // view can be identified in the layout.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
