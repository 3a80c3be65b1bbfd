/*
 * Binds a presets fragment's root view by finding its progress bar and recycler by id and wrapping
 * the recycler in a RecyclerViewBinding. FunctionReferenceImpl carries the arity, owner, name and
 * signature metadata passed in by the companion, which keeps one shared binder instance. The
 * lookups run in order and id tracks the last id tried. When a view is missing, the thrown
 * NullPointerException names the first view not found. The root must also be a ConstraintLayout,
 * or the cast throws.
 */
package app.colors

import app.compose.a_2
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl

class ColorPresetsBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val rootView = p1 as View
        var id = R.id.colorPresetsProgressBar
        val colorPresetsProgressBar = a_2.p(rootView, id) as AVLoadingIndicatorView?
        if (colorPresetsProgressBar != null) {
            id = R.id.colorPresetsRecycler
            val colorPresetsRecycler = a_2.p(rootView, id) as RecyclerView?
            if (colorPresetsRecycler != null) {
                rootView as ConstraintLayout
                return RecyclerViewBinding(colorPresetsRecycler)
            }
        }
        val missingId: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        val binder = ColorPresetsBinder(
            1,
            RecyclerViewBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentColorPresetsBinding;",
            0
        )
    }
}
