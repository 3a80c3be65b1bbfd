/*
 * Builds a FragmentComparePlansBinding from an inflated view. It searches anywhere under the root
 * for the Business, Lite and Pro header TextViews and the RecyclerView. Callers use the shared
 * BINDER instance as a plain (View) -> binding function.
 */
package app.paywall2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentComparePlansBinding
import app.compose.findViewByIdRecursive
import com.lanrovo.jalvomex.R

class ComparePlansBinder: (View) -> FragmentComparePlansBinding {
    companion object {
        val BINDER = ComparePlansBinder()
    }
    /**
     * Each lookup throws a NullPointerException that carries the missing ID's resource name. A
     * layout without any of the four views therefore fails here at bind time, and the first
     * missing view in this order is the one reported.
     */
    override fun invoke(p1: View): FragmentComparePlansBinding {
        val rootView = p1
        val headerBusiness = rootView.findViewByIdRecursive<TextView>(R.id.headerBusiness)
            ?: throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.headerBusiness)
            }")
        val headerLite = rootView.findViewByIdRecursive<TextView>(R.id.headerLite)
            ?: throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.headerLite)
            }")
        val headerPro = rootView.findViewByIdRecursive<TextView>(R.id.headerPro)
            ?: throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.headerPro)
            }")
        val recyclerView = rootView.findViewByIdRecursive<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.recyclerView)
            }")
        val rootLayout = rootView as LinearLayout
        return FragmentComparePlansBinding(headerBusiness, headerLite, headerPro, recyclerView)
            }
}
