/*
 * Builds a FragmentFilterCategoryListBinding from an inflated root view by finding child views
 * recursively. It throws a NullPointerException that names the resource id of the first missing
 * view. The top bar and title are only checked for presence and are not kept. The binding receives
 * the back button, progress indicator, list and search button, in that order.
 */
package welredor

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import com.lanrovo.design.databinding.FragmentFilterCategoryListBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * View -> FragmentFilterCategoryListBinding binder for filter category list
 * Checks top bar and title, binds back button, progress, search, and RecyclerView
 */
object FilterCategoryListBinder : (View) -> FragmentFilterCategoryListBinding {
    override fun invoke(rootView: View): FragmentFilterCategoryListBinding {
        val back = AppUtils.findViewByIdRecursive(rootView, R.id.addASceneBack) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.addASceneBack)}")
        val progressBar = AppUtils.findViewByIdRecursive(rootView, R.id.filterCategoryProgressBar) as AVLoadingIndicatorView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterCategoryProgressBar)}")
        // The result is dropped: this lookup only makes a missing top bar fail early, and the
        // title lookup below works the same way.
        AppUtils.findViewByIdRecursive(
            rootView,
            R.id.filterCategorySceneTopBar
        ) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterCategorySceneTopBar)}")
        AppUtils.findViewByIdRecursive(rootView, R.id.mainPageTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mainPageTitle)}")
        val recyclerView = AppUtils.findViewByIdRecursive(
            rootView,
            R.id.sceneCategoryRecyclerView
        ) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.sceneCategoryRecyclerView)}")
        val search = AppUtils.findViewByIdRecursive(
            rootView,
            R.id.searchScenesBtn
        ) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.searchScenesBtn)}")

        // The cast's result is unused; it throws ClassCastException when the root is not a
        // ConstraintLayout, and only after all six lookups have succeeded.
        rootView as ConstraintLayout

        // Arguments are positional, so their order must match the binding's constructor
        // parameters.
        return FragmentFilterCategoryListBinding(back, progressBar, recyclerView, search)
    }
}
