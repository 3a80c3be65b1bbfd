/*
 * Builds a FragmentSlidesBinding from an inflated root view and exposes that step as a
 * one-argument function reference, so INSTANCE can be passed wherever a View-to-binding function
 * is expected. invoke checks seven child views in a fixed order and fails on the first that is
 * missing; the root itself must be a ConstraintLayout.
 */
package app.editor.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.compose.findViewByIdRecursive
import com.lanrovo.videoeditor.ui.databinding.FragmentSlidesBinding
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

class SlidesBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    
    /**
     * Returns the binding only when every check passes; nothing is cached, so each call repeats
     * all the lookups.
     */
    override fun invoke(view: View): FragmentSlidesBinding {
        // id is updated before each lookup, so when one returns null the nested checks fall
        // through with id naming the missing view.
        var id = R.id.childContainer
        val childContainer = findViewByIdRecursive(view, R.id.childContainer) as FragmentContainerView?
        if (childContainer != null) {
            id = R.id.deleteBtn
            val deleteBtn = findViewByIdRecursive(view, R.id.deleteBtn) as LinearLayout?
            if (deleteBtn != null) {
                id = R.id.progressBar
                val progressBar = findViewByIdRecursive(view, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    id = R.id.slidesListRecyclerView
                    val slidesListRecyclerView = findViewByIdRecursive(view, R.id.slidesListRecyclerView) as RecyclerView?
                    if (slidesListRecyclerView != null) {
                        id = R.id.uploadMedia
                        val uploadMedia = findViewByIdRecursive(view, R.id.uploadMedia) as LinearLayout?
                        if (uploadMedia != null) {
                            id = R.id.uploadMediaBottomBtn
                            val uploadMediaBottomBtn = findViewByIdRecursive(view, R.id.uploadMediaBottomBtn) as LinearLayout?
                            if (uploadMediaBottomBtn != null) {
                                id = R.id.uploadMediaLayout
                                val uploadMediaLayout = findViewByIdRecursive(view, R.id.uploadMediaLayout) as FrameLayout?
                                if (uploadMediaLayout != null) {
                                    return FragmentSlidesBinding(
                                        view as ConstraintLayout,
                                        childContainer,
                                        deleteBtn,
                                        progressBar,
                                        slidesListRecyclerView,
                                        uploadMedia,
                                        uploadMediaBottomBtn,
                                        uploadMediaLayout,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // of that view, such as the childContainer entry when the first check fails.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val INSTANCE = SlidesBindingFunction(
            1,
            FragmentSlidesBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentSlidesBinding;",
            0,
        )
    }
}
