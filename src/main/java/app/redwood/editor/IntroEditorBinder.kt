/*
 * Turns an already inflated intro editor layout into a FragmentIntroEditorBinding. It looks up
 * each required child view by id and hands the ones the binding keeps to its constructor. Every
 * lookup is checked in turn, and the first id that is not found throws a NullPointerException
 * naming that resource, so a layout that lacks any listed id fails at bind time. Five views
 * (add_project, downloadProgress, header, progressBar, title) are only checked for presence and
 * are not stored in the binding.
 */
package app.redwood.editor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.lanrovo.redwood.templates.databinding.FragmentIntroEditorBinding
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * Being an object that implements (View) -> FragmentIntroEditorBinding, it can be passed wherever
 * a binding factory function is expected. It holds no state, so the single instance can be shared.
 */
object IntroEditorBinder : (View) -> FragmentIntroEditorBinding {
    override fun invoke(view: View): FragmentIntroEditorBinding {
        // viewId is one reused var so that the error text always names the id of the lookup that
        // just failed, for example R.id.close when the close TextView is missing.
        var viewId = R.id.add_project
        // The result is discarded, so this only checks that the view exists. A missing add_project
        // still aborts binding even though the binding never exposes it.
        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.add_project_layout
        // The lookup is typed, so the view found under this id is also expected to be a
        // FrameLayout.
        val addProjectLayout = ViewBindings.findChildViewById<FrameLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.childContainer
        val childContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.close
        val close = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.composeView
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.doneButton
        val doneButton = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.downloadProgress
        // This is a presence-only check, like add_project. The progress indicator is required by
        // the layout but not kept.
        ViewBindings.findChildViewById<CircularProgressIndicator>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.editDuration
        val editDuration = ViewBindings.findChildViewById<LinearLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.fullScreenCover
        val fullScreenCover = ViewBindings.findChildViewById<FrameLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.header
        // The header is checked and dropped, so the binding offers no direct handle to it.
        ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.intro_screen_area_view
        // The view is looked up as the project's own RedwoodScreenAreaView type, so the layout
        // must declare that custom view under this id.
        val introScreenAreaView = ViewBindings.findChildViewById<RedwoodScreenAreaView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.linearProgressBar
        val linearProgressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.loadingView
        val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.progressBar
        // This is a presence-only check for the loading indicator view. Its result is not kept.
        ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.sceneDuration
        val sceneDuration = ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.sceneDurationEdit
        val sceneDurationEdit = ViewBindings.findChildViewById<ImageView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.tab_frame_layout
        val tabFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.tabs
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        viewId = R.id.title
        // title is the last presence-only check. After it, every required id has been found, so
        // the constructor call below cannot fail on a missing child.
        ViewBindings.findChildViewById<TextView>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        // The arguments are positional and must follow the binding constructor's parameter order
        // exactly. The root cast throws ClassCastException unless the passed view is itself a
        // ConstraintLayout.
        return FragmentIntroEditorBinding(
            view as ConstraintLayout,
            addProjectLayout,
            childContainer,
            close,
            composeView,
            doneButton,
            editDuration,
            fullScreenCover,
            introScreenAreaView,
            linearProgressBar,
            loadingView,
            pager,
            sceneDuration,
            sceneDurationEdit,
            tabFrameLayout,
            tabs
        )
    }
}
