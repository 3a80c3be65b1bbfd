/*
 * Builds a LoaderRecyclerBinding from an inflated view by looking up seven required children in
 * turn. The id variable holds the child being looked up, so the exception names the first one that
 * is missing. Only four of the found views go into the binding; the other three are only checked
 * for presence. BIND is the shared function-reference instance that exposes this as a one-argument
 * callback.
 */
package app.stockui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoaderRecyclerBinding
import app.compose.findViewByIdRecursive
import app.functions.ValueCallback
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl

class StockListBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {
    override fun invoke(o: Any): LoaderRecyclerBinding {
        val view = o as View
        // Updated before each lookup, so when a lookup returns null the nested ifs fall through
        // with id naming that view.
        var id = R.id.loading
        val loading = findViewByIdRecursive(view, R.id.loading) as AVLoadingIndicatorView?
        if (loading != null) {
            id = R.id.not_found_desc
            val notFoundDesc = findViewByIdRecursive(view, R.id.not_found_desc) as TextView?
            if (notFoundDesc != null) {
                id = R.id.not_found_img
                val notFoundImg = findViewByIdRecursive(view, R.id.not_found_img) as ImageView?
                if (notFoundImg != null) {
                    id = R.id.notFoundLayout
                    val notFoundLayout = findViewByIdRecursive(view, R.id.notFoundLayout) as ConstraintLayout?
                    if (notFoundLayout != null) {
                        id = R.id.notFoundText
                        val notFoundText = findViewByIdRecursive(view, R.id.notFoundText) as TextView?
                        if (notFoundText != null) {
                            id = R.id.recyclerView
                            val recyclerView = findViewByIdRecursive(view, R.id.recyclerView) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.text_not_found
                                val textNotFound = findViewByIdRecursive(view, R.id.text_not_found) as TextView?
                                if (textNotFound != null) {
                                    // The root view must be a ConstraintLayout
                                    view as ConstraintLayout
                                    // If the root has another type, the cast above throws
                                    // ClassCastException rather than the NullPointerException
                                    // below.
                                    return LoaderRecyclerBinding(loading, notFoundLayout, notFoundText, recyclerView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // missing id.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * Arity 1 matches the single View argument of invoke; callers share this one instance
         * instead of creating new references.
         */
        val BIND: StockListBindingFactory = StockListBindingFactory(
            1,
            LoaderRecyclerBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentStockListBinding;",
            0
        )
    }
}
