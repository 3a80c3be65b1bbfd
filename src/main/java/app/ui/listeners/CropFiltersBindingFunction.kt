/*
 * Turns an inflated crop-filters layout root into a SingleRecyclerBinding when it is passed as the
 * one ValueCallback argument. The recycler view is the only required child, and if it is absent a
 * NullPointerException naming its resource ID is thrown before the root type is checked.
 */
package app.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleRecyclerBinding
import app.compose.findViewByIdRecursive
import app.functions.ValueCallback
import com.lanrovo.jalvomex.R

object CropFiltersBindingFunction :
    kotlin.jvm.internal.o_2(1,
        app.binding.SingleRecyclerBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentCropFiltersBinding;",
        0),
    ValueCallback {
    /**
     * The argument is cast to View first, so a non-View argument fails with ClassCastException
     * before any lookup.
     */
    override fun invoke(p1: Any?): Any? {
        val p0 = p1 as View
        val cropFilterRecyclerView = findViewByIdRecursive(p0, R.id.cropFilterRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.cropFilterRecyclerView)}")
        // The root view must be a ConstraintLayout
        p0 as ConstraintLayout
        return SingleRecyclerBinding(cropFilterRecyclerView)
    }
}
