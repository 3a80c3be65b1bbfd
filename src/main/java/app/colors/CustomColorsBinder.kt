/*
 * Builds the list binding by finding the progress indicator and the recycler view by id, and fails
 * with the resource name of the first id it cannot find.
 */
package app.colors

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRecyclerBinding
import androidx.viewbinding.ViewBindings
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

object CustomColorsBinder : (View) -> ListRecyclerBinding {

    override fun invoke(view: View): ListRecyclerBinding {
        // missingId tracks which lookup failed: the progress bar if it is absent, otherwise the
        // recycler view. The progress bar must exist but is not kept in the binding.
        var missingId = R.id.customColorsProgressBar
        if (ViewBindings.findChildViewById(view, R.id.customColorsProgressBar) as AVLoadingIndicatorView? != null) {
            missingId = R.id.customColorsRecyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.customColorsRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                view as ConstraintLayout
                return ListRecyclerBinding(recyclerView)
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
