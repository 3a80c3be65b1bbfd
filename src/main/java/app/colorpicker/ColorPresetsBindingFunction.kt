/*
 * Builds a FragmentColorPresetsBinding for the presets screen. It requires both the progress bar
 * and the recycler to exist, but keeps only the recycler. BINDER exposes bind as a function value.
 */
package app.colorpicker

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import designbinding.FragmentColorPresetsBinding

object ColorPresetsBindingFunction {
    val BINDER: (View) -> FragmentColorPresetsBinding
        get() = ::bind

    /**
     * id tracks the lookup in progress, so the exception names the first missing view. The root's
     * cast to ConstraintLayout throws if the root is another type.
     */
    private fun bind(view: View): FragmentColorPresetsBinding {
        var id = R.id.colorPresetsProgressBar
        if ((AppUtils.findViewByIdRecursive(view, id) as AVLoadingIndicatorView?) != null) {
            id = R.id.colorPresetsRecycler
            (AppUtils.findViewByIdRecursive(view, id) as RecyclerView?)?.let { recyclerView ->
                view as ConstraintLayout
                return FragmentColorPresetsBinding(recyclerView)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
