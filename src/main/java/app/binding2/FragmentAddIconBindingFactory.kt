/*
 * Turns an inflated root view into a FragmentAddIconBinding by finding each required child by ID
 * in a fixed order, throwing a NullPointerException that names the resource of the first one not
 * found. Five children are checked and three of them are handed to the binding. The root must be a
 * ConstraintLayout.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.design.databinding.FragmentAddIconBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

object FragmentAddIconBindingFactory : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        // The argument must be a non-null View; anything else fails the cast before any lookup
        // runs.
        val view = p1 as View
        val addIconFieldCover = ViewBindings.findChildViewById(view, R.id.addIconFieldCover) as FrameLayout?
        if (addIconFieldCover == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.addIconFieldCover)}")
        val cencelBtnIcons = ViewBindings.findChildViewById(view, R.id.cencelBtnIcons) as TextView?
        if (cencelBtnIcons == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cencelBtnIcons)}")
        // The progress bar and its layout are looked up only so that their absence aborts the
        // build.
        val iconsProgressBar = ViewBindings.findChildViewById(view, R.id.iconsProgressBar) as AVLoadingIndicatorView?
        if (iconsProgressBar == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconsProgressBar)}")
        val iconsProgressBarLayout = ViewBindings.findChildViewById(view, R.id.iconsProgressBarLayout) as RelativeLayout?
        if (iconsProgressBarLayout == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconsProgressBarLayout)}")
        val iconsRecyclerView = ViewBindings.findChildViewById(view, R.id.iconsRecyclerView) as RecyclerView?
        if (iconsRecyclerView == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconsRecyclerView)}")
        // Throws ClassCastException when the root is not a ConstraintLayout; this check runs only
        // after all child lookups have passed.
        view as ConstraintLayout
        return FragmentAddIconBinding(
            addIconFieldCover,
            cencelBtnIcons,
            iconsRecyclerView
        )
    }
}
