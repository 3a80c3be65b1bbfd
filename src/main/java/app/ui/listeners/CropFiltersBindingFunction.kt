package app.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleRecyclerBinding
import app.compose.findViewByIdRecursive
import kotlin.Function1
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds the crop filters layout. Only the recycler view is kept in SingleRecyclerBinding.
 */
object CropFiltersBindingFunction :
    FunctionReferenceImpl(1, app.binding.SingleRecyclerBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentCropFiltersBinding;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val p0 = p1 as View
        // A missing recycler throws NullPointerException naming its id, before the root type is
        // checked.
        val cropFilterRecyclerView = findViewByIdRecursive(p0, R.id.cropFilterRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.cropFilterRecyclerView)}")
        // The root view must be a ConstraintLayout
        p0 as ConstraintLayout
        return SingleRecyclerBinding(cropFilterRecyclerView)
    }
}
