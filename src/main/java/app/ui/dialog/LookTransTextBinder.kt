/*
 * Builds a FragmentLookTransTextBinding by finding four required child views by id, each step
 * running only if the previous view was found. The id variable always holds the id of the lookup
 * in progress, so a missing view makes the final throw name it. Once all four exist, the root must
 * also be a ConstraintLayout, and the binding is built from three of the children. BINDER is a
 * shared instance usable as a (View) -> binding function.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.design.databinding.FragmentLookTransTextBinding
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class LookTransTextBinder : (View) -> FragmentLookTransTextBinding {


    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun invoke(p1: View): FragmentLookTransTextBinding {
        var id = R.id.indicators
        val indicators = ViewBindings.findChildViewById<ScrollingPagerIndicator>(p1 , id)
        if (indicators != null) {
            id = R.id.styleRecyclerView
            val styleRecyclerView = ViewBindings.findChildViewById<RecyclerView>(p1 , id)
            if (styleRecyclerView != null) {
                id = R.id.styleTitle
                val styleTitle = ViewBindings.findChildViewById<TextView>(p1 , id)
                if (styleTitle != null) {
                    id = R.id.transProgressBar
                    val transProgressBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(p1 , id)
                    if (transProgressBar != null) {
                        // The cast keeps no result, but it still throws ClassCastException when
                        // the root is not a ConstraintLayout.
                        p1 as ConstraintLayout
                        return FragmentLookTransTextBinding(indicators, styleRecyclerView, styleTitle)

                    }
                }
            }
        }

        // Only reached when a lookup returned null; the message names the resource of the first
        // view not found.
        throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
    }

    companion object {
        @JvmField
        val BINDER = LookTransTextBinder()
    }
}
