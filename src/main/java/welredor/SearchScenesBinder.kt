/*
 * Builds a FragmentPluggableScreenSearchBinding from an inflated root view by finding ten child
 * views recursively. It stops at the first missing view with a NullPointerException that names its
 * resource id. Lookups run in the written order, so that order decides which missing view is
 * reported. The top bar is only checked and then dropped, the other nine views go into the
 * binding, and the root has to be a ConstraintLayout.
 */
package welredor

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import com.lanrovo.design.databinding.FragmentPluggableScreenSearchBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * View binding for search scenes screen
 */
object SearchScenesBinder : Function1<View, FragmentPluggableScreenSearchBinding> {
    override fun invoke(view: View): FragmentPluggableScreenSearchBinding {
        // A view found under the id but of another type fails the cast with ClassCastException,
        // not the NullPointerException, because only null takes the elvis branch.
        val allScenesBtn = AppUtils.findViewByIdRecursive(
            view, R.id.allScenesBtn
        ) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.allScenesBtn)}"
        )

        val back = AppUtils.findViewByIdRecursive(
            view, R.id.back
        ) as ImageButton? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.back)}"
        )

        val clearSearch = AppUtils.findViewByIdRecursive(
            view, R.id.clearButtonSearch
        ) as ImageButton? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.clearButtonSearch)}"
        )

        val imagesScenesBtn = AppUtils.findViewByIdRecursive(
            view, R.id.imagesScenesBtn
        ) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.imagesScenesBtn)}"
        )

        val loaderView = AppUtils.findViewByIdRecursive(
            view, R.id.loaderView
        ) as AVLoadingIndicatorView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.loaderView)}"
        )

        // The root type is checked only here, after five lookups, so a wrong root type is reported
        // only if those five views exist; the cast's value is not used.
        view as ConstraintLayout

        val noSearchResult = AppUtils.findViewByIdRecursive(
            view, R.id.scenesNoSearchResalt
        ) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.scenesNoSearchResalt)}"
        )

        val searchSceneET = AppUtils.findViewByIdRecursive(
            view, R.id.searchSceneET
        ) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.searchSceneET)}"
        )

        // Presence check only; the top bar is not part of the returned binding.
        AppUtils.findViewByIdRecursive(
            view, R.id.searchSceneTopBar
        ) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.searchSceneTopBar)}"
        )

        val recyclerView = AppUtils.findViewByIdRecursive(
            view, R.id.selectScenesRecyclerView
        ) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.selectScenesRecyclerView)}"
        )

        val videoScenesBtn = AppUtils.findViewByIdRecursive(
            view, R.id.videoScenesBtn
        ) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.videoScenesBtn)}"
        )

        // The nine arguments are positional, so their order must match the binding's constructor.
        // Swapping two views of the same type, such as the TextView buttons, would compile but
        // bind the wrong views.
        return FragmentPluggableScreenSearchBinding(
            allScenesBtn,
            back,
            clearSearch,
            imagesScenesBtn,
            loaderView,
            noSearchResult,
            searchSceneET,
            recyclerView,
            videoScenesBtn
        )
    }
}
