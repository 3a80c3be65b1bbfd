/*
 * Binds a layout: invoke takes the root view, finds the RecyclerView with the project action type
 * id anywhere beneath it, and wraps both in a ConstraintRecyclerBinding. BINDER is one shared
 * instance.
 */
package app.ui.binding3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRecyclerBinding
import app.compose.findViewByIdRecursive
import app.functions.ValueCallback
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

class CustomizeSceneBindingFunction(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), ValueCallback {
    override fun invoke(view: Any): Any {
        val _view = view as View
        val id1 = R.id.startProjectActionTypeRecyclerView
        val view2 = findViewByIdRecursive(_view, id1) as RecyclerView?
        if (view2 == null) {
            val resourceName = _view.resources.getResourceName(id1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        return ConstraintRecyclerBinding((_view as ConstraintLayout), view2)
    }
    companion object {
        @JvmField
        val BINDER = CustomizeSceneBindingFunction(
            1,
            ConstraintRecyclerBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentCustomizeSceneBinding;",
            0
        )
    }

}
