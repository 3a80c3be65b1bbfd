/*
 * Builds a FragmentSingleEditBinding from an inflated root by resolving each child view by ID and
 * throwing a NullPointerException that names the first missing resource. Each lookup casts to a
 * nullable type and then throws through the elvis operator. A view of the wrong class therefore
 * fails with ClassCastException, while a missing view fails with the named NullPointerException.
 * Some IDs are required but not kept. The constructor receives the root followed by the kept views
 * in a fixed positional order.
 */
package app.binding2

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

object FragmentSingleEditBindingFactory : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        // Fails before any lookup when the argument is null or not a View.
        val view = p1 as View
        val childContainer = ViewBindings.findChildViewById(view, R.id.childContainer) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.childContainer)}")
        val close = ViewBindings.findChildViewById(view, R.id.close) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.close)}")
        // divider1 and fullScreenCover are typed only as View, so any widget class with those IDs
        // passes.
        val divider1 = ViewBindings.findChildViewById(view, R.id.divider1) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider1)}")
        val editDuration = ViewBindings.findChildViewById(view, R.id.editDuration) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editDuration)}")
        val fullScreenCover = ViewBindings.findChildViewById(view, R.id.fullScreenCover) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fullScreenCover)}")
        val pager = ViewBindings.findChildViewById(view, R.id.pager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pager)}")
        // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException before sceneDuration and the later IDs are checked.
        val root = view as ConstraintLayout
        val sceneDuration = ViewBindings.findChildViewById(view, R.id.sceneDuration) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sceneDuration)}")
        // The result is discarded; this lookup only makes the sceneDurationLabel view mandatory.
        ViewBindings.findChildViewById(view, R.id.sceneDurationLabel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sceneDurationLabel)}")
        // screenAreaView and undoRedoView must inflate as these app view classes or their
        // subclasses, or the casts throw.
        val screenAreaView = ViewBindings.findChildViewById(view, R.id.screenAreaView) as ScreenAreaView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.screenAreaView)}")
        val screenEditFullScreenContainer =
            ViewBindings.findChildViewById(view, R.id.screenEditFullScreenContainer) as FragmentContainerView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.screenEditFullScreenContainer)}")
        val singleDurationLayout = ViewBindings.findChildViewById(view, R.id.singleDurationLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.singleDurationLayout)}")
        // snapshotIndicator must be a Material LinearProgressIndicator; a plain ProgressBar with
        // this ID fails the cast.
        val snapshotIndicator = ViewBindings.findChildViewById(view, R.id.snapshotIndicator) as LinearProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.snapshotIndicator)}")
        val tabs = ViewBindings.findChildViewById(view, R.id.tabs) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tabs)}")
        // As with sceneDurationLabel, title and topBarSingleScreen are only checked for presence
        // and are not passed to the binding.
        ViewBindings.findChildViewById(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        val topBar = ViewBindings.findChildViewById(view, R.id.topBar) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.topBar)}")
        ViewBindings.findChildViewById(view, R.id.topBarSingleScreen) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.topBarSingleScreen)}")
        val undoRedoView = ViewBindings.findChildViewById(view, R.id.undoRedoView) as UndoRedoView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.undoRedoView)}")
        // Arguments are positional: root first, then the kept views in the order they were looked
        // up. That order must match the binding constructor's parameter order.
        return FragmentSingleEditBinding(
            root,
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
}
