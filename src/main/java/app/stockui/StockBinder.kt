/*
 * Builds the typed view holder for the stock screen from an inflated root. bind searches the view
 * tree for each required child id, fails on the first one missing, and hands the found views to
 * the FragmentStockBinding constructor. INSTANCE wraps bind as a ValueCallback, so code that takes
 * a one-argument function can be given it directly. Its invoke only casts the argument to View and
 * delegates to bind.
 */
package app.stockui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentStockBinding
import app.callback.ValueCallback
import app.view.ViewLookup
import com.google.android.material.tabs.TabLayout
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments are reference metadata for FunctionReferenceImpl (arity, owning class,
 * name, JVM signature, flags). They describe bind and do not change what invoke does.
 */
public class StockBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {

    /**
     * An argument that is not a View throws ClassCastException here, before any lookup runs.
     */
    override fun invoke(p1: Any?): Any = StockBinder.bind(p1 as View)

    public companion object {
        // One shared instance that holds no per-call state, so it can be reused for every call.
        @JvmField
        public val INSTANCE: StockBinder = StockBinder(
            1,
            FragmentStockBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentStockBinding;",
            0)

        public
        // Lookups run in a fixed order and stop at the first failure, so the error names only the
        // first missing id even when several are absent.
        fun bind(view: View): FragmentStockBinding {
            // The nullable cast yields null only when the view is missing. A view of the wrong
            // class throws ClassCastException instead.
            val cancelInsert = ViewLookup.findViewByIdRecursive(view, R.id.cancelInsert) as ImageView?
            if (cancelInsert == null) {
                // getResourceName turns the numeric id into its package:type/name form, so the
                // message names the layout id rather than a bare integer.
                val missingId: String = view.resources.getResourceName(R.id.cancelInsert)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val clearText = ViewLookup.findViewByIdRecursive(view, R.id.clearText) as ImageView?
            if (clearText == null) {
                val missingId: String = view.resources.getResourceName(R.id.clearText)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val close = ViewLookup.findViewByIdRecursive(view, R.id.close) as ImageView?
            if (close == null) {
                val missingId: String = view.resources.getResourceName(R.id.close)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // StockActionHandler swaps this icon for each orientation, and StockTabListener shows
            // it only when the selected tab id equals videoType.
            val filterOrientation = ViewLookup.findViewByIdRecursive(view, R.id.filterOrientation) as ImageView?
            if (filterOrientation == null) {
                val missingId: String = view.resources.getResourceName(R.id.filterOrientation)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // StockClickListener toggles gridSingle and gridMultiple as a pair, so after each grid
            // click exactly one of them is visible.
            val gridMultiple = ViewLookup.findViewByIdRecursive(view, R.id.gridMultiple) as ImageView?
            if (gridMultiple == null) {
                val missingId: String = view.resources.getResourceName(R.id.gridMultiple)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val gridSingle = ViewLookup.findViewByIdRecursive(view, R.id.gridSingle) as ImageView?
            if (gridSingle == null) {
                val missingId: String = view.resources.getResourceName(R.id.gridSingle)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // header is looked up and checked like the others, so bind fails if it is missing.
            val header = ViewLookup.findViewByIdRecursive(view, R.id.header) as ConstraintLayout?
            if (header == null) {
                val missingId: String = view.resources.getResourceName(R.id.header)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // StockActionHandler updates insertItems and insertLayout whenever the selection list
            // changes.
            val insertItems = ViewLookup.findViewByIdRecursive(view, R.id.insertItems) as TextView?
            if (insertItems == null) {
                val missingId: String = view.resources.getResourceName(R.id.insertItems)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val insertLayout = ViewLookup.findViewByIdRecursive(view, R.id.insertLayout) as ConstraintLayout?
            if (insertLayout == null) {
                val missingId: String = view.resources.getResourceName(R.id.insertLayout)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // pipe is not cast, so any View subclass satisfies it. StockTabListener toggles it
            // together with filterOrientation.
            val pipe = ViewLookup.findViewByIdRecursive(view, R.id.pipe)
            if (pipe == null) {
                val missingId: String = view.resources.getResourceName(R.id.pipe)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // StockActionHandler uses this view's id as the container it adds PreviewFragment
            // into.
            val previewContainer =
                    ViewLookup.findViewByIdRecursive(view, R.id.previewContainer) as FragmentContainerView?
            if (previewContainer == null) {
                val missingId: String = view.resources.getResourceName(R.id.previewContainer)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val searchInputLayout =
                    ViewLookup.findViewByIdRecursive(view, R.id.searchInputLayout) as ConstraintLayout?
            if (searchInputLayout == null) {
                val missingId: String = view.resources.getResourceName(R.id.searchInputLayout)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val searchPropertyLayout =
                    ViewLookup.findViewByIdRecursive(view, R.id.searchPropertyLayout) as LinearLayout?
            if (searchPropertyLayout == null) {
                val missingId: String = view.resources.getResourceName(R.id.searchPropertyLayout)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The text of this field is read into SearchInfo when the orientation filter changes,
            // and StockClickListener clears it.
            val searchTextField = ViewLookup.findViewByIdRecursive(view, R.id.searchTextField) as EditText?
            if (searchTextField == null) {
                val missingId: String = view.resources.getResourceName(R.id.searchTextField)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // Like pipe, space is accepted as any View type.
            val space = ViewLookup.findViewByIdRecursive(view, R.id.space)
            if (space == null) {
                val missingId: String = view.resources.getResourceName(R.id.space)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val stockViewPager = ViewLookup.findViewByIdRecursive(view, R.id.stockViewPager) as ViewPager2?
            if (stockViewPager == null) {
                val missingId: String = view.resources.getResourceName(R.id.stockViewPager)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tabs = ViewLookup.findViewByIdRecursive(view, R.id.tabs) as TabLayout?
            if (tabs == null) {
                val missingId: String = view.resources.getResourceName(R.id.tabs)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val title = ViewLookup.findViewByIdRecursive(view, R.id.title) as TextView?
            if (title == null) {
                val missingId: String = view.resources.getResourceName(R.id.title)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The root itself must be a ConstraintLayout or this cast throws. The other arguments
            // are positional, so their order must match the constructor exactly.
            val binding: FragmentStockBinding = FragmentStockBinding(
                view as ConstraintLayout, cancelInsert, clearText, close, filterOrientation,
                gridMultiple, gridSingle, insertItems, insertLayout, pipe, previewContainer,
                searchInputLayout, searchPropertyLayout, searchTextField, space, stockViewPager,
                tabs, title)
            return binding
        }
    }
}
