/*
 * Builds a FragmentSlidesBinding by looking up seven child views of the slides screen's root by
 * id, one after another. Each lookup runs only if the previous one succeeded. missingId is moved
 * forward just before each lookup, so at the throw it names the first view that was not found. The
 * root itself is cast to ConstraintLayout only when the binding is made.
 */
package ui.slides

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.videoeditor.ui.databinding.FragmentSlidesBinding
import com.lanrovo.jalvomex.R

object FragmentSlidesBindingFactory {
    fun bind(rootView: View): FragmentSlidesBinding {
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.childContainer
        val childContainer = ViewBindings.findChildViewById<FragmentContainerView>(
            rootView, R.id.childContainer)
        if (childContainer != null) {
            missingId = R.id.deleteBtn
            val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(
                rootView, R.id.deleteBtn)
            if (deleteBtn != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(
                    rootView, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.slidesListRecyclerView
                    val slidesListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(
                        rootView, R.id.slidesListRecyclerView)
                    if (slidesListRecyclerView != null) {
                        missingId = R.id.uploadMedia
                        val uploadMedia = ViewBindings.findChildViewById<LinearLayout>(
                            rootView, R.id.uploadMedia)
                        if (uploadMedia != null) {
                            missingId = R.id.uploadMediaBottomBtn
                            val uploadMediaBottomBtn = ViewBindings.findChildViewById<LinearLayout>(
                                rootView, R.id.uploadMediaBottomBtn)
                            if (uploadMediaBottomBtn != null) {
                                missingId = R.id.uploadMediaLayout
                                val uploadMediaLayout = ViewBindings.findChildViewById<FrameLayout>(
                                    rootView, R.id.uploadMediaLayout)
                                if (uploadMediaLayout != null) {
                                    // All seven children were found at this point, and the cast on
                                    // rootView throws ClassCastException if the root is any other
                                    // view type.
                                    return FragmentSlidesBinding(
                                        rootView as ConstraintLayout, childContainer,
                                        deleteBtn, progressBar,
                                        slidesListRecyclerView,
                                        uploadMedia, uploadMediaBottomBtn,
                                        uploadMediaLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if childContainer and deleteBtn are found but progressBar is not, missingId
        // still holds R.id.progressBar, the later lookups never run, and the message names that
        // resource.
        val resourceName: String = rootView.resources.getResourceName(missingId)
        // Every missing view ends here, so the method never returns a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
