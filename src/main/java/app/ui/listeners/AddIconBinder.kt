/*
 * Finds five views under a root view by id, requires all five to be present, and builds a
 * FragmentAddIconBinding from three of them. The two progress views are checked for presence but
 * are not passed on. The checks nest in a fixed order starting at addIconFieldCover, so when views
 * are missing the message names the first one in that order. The root must also be a
 * ConstraintLayout, or the cast throws before the binding is built.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.compose.findViewByIdRecursive
import com.lanrovo.design.databinding.FragmentAddIconBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * Used as a function value: the argument must be a View, and any other value, null included, fails
 * the cast on the first line.
 */
internal class AddIconBinder : (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        val root = view as View
        // The nullable casts let a null lookup result reach the checks below, while a found view
        // of another type fails here with ClassCastException.
        val addIconFieldCover = root.findViewByIdRecursive(R.id.addIconFieldCover) as FrameLayout?
        val cencelBtnIcons = root.findViewByIdRecursive(R.id.cencelBtnIcons) as TextView?
        val iconsProgressBar = root.findViewByIdRecursive(R.id.iconsProgressBar) as AVLoadingIndicatorView?
        val iconsProgressBarLayout = root.findViewByIdRecursive(R.id.iconsProgressBarLayout) as RelativeLayout?
        val iconsRecyclerView = root.findViewByIdRecursive(R.id.iconsRecyclerView) as RecyclerView?
        if (addIconFieldCover != null) {
            if (cencelBtnIcons != null) {
                if (iconsProgressBar != null) {
                    if (iconsProgressBarLayout != null) {
                        if (iconsRecyclerView != null) {
                            // the root view must be a ConstraintLayout
                            root as ConstraintLayout
                            // Only three of the five views go into the binding; the progress bar
                            // views only have to exist.
                            return FragmentAddIconBinding(addIconFieldCover, cencelBtnIcons, iconsRecyclerView)
                        } else {
                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconsRecyclerView)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconsProgressBarLayout)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconsProgressBar)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cencelBtnIcons)}")
            }
        } else {
            // getResourceName turns the id into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.addIconFieldCover)}")
        }
    }
}
