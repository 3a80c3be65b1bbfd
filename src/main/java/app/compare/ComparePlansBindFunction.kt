/*
 * Builds a TextListBinding from an inflated view by finding the three plan headers and the
 * recycler view anywhere below it. If any of them is absent, it throws with the resource name of
 * that ID. The shared BINDER instance lets callers pass the function around as a one-argument
 * callback.
 */
package app.compare

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import callbacks.Callback
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.TextListBinding

/**
 * The superclass arguments give the function reference's arity, owner, name and signature; invoke
 * does the real work.
 */
class ComparePlansBindFunction : FunctionReferenceImpl(
    /* arity = */ 1,
    /* owner = */ TextListBinding::class.java,
    /* name = */"bind",
    /* signature = */
    "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentComparePlansBinding;",
    /* flags = */ 0
), Callback<View, TextListBinding> {
    override fun invoke(p: View): TextListBinding {
        val view = p
        // i0 is reused for each lookup so that the error message always names the ID that was just
        // searched. For example, a missing headerLite reports the resource name of
        // R.id.headerLite.
        var i0 = R.id.headerBusiness
        // The search is recursive, so the headers may sit at any depth inside p rather than only
        // as direct children.
        val headerBusiness =
            AppUtils.findViewByIdRecursive<TextView>(view, i0) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(i0)
            )
        i0 = R.id.headerLite
        val headerLite =
            AppUtils.findViewByIdRecursive<TextView>(view, i0) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(i0)
            )
        i0 = R.id.headerPro
        val headerPro =
            AppUtils.findViewByIdRecursive<TextView>(view, i0) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(i0)
            )
        i0 = R.id.recyclerView
        val recyclerView =
            AppUtils.findViewByIdRecursive<RecyclerView>(view, i0) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(i0)
            )
        // The root must be a LinearLayout or this cast throws; it runs only after all four lookups
        // succeed, so a missing view is reported first.
        p as LinearLayout
        // Arguments follow the constructor's order of business, lite, pro, then recycler view.
        return TextListBinding(headerBusiness, headerLite, headerPro, recyclerView)
    }

    companion object {
        @JvmField
        val BINDER: ComparePlansBindFunction = ComparePlansBindFunction()
    }
}
