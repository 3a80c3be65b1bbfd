/*
 * Builds a FragmentHomeColorBinding from the inflated color screen root by looking up its seven
 * child views by ID, and fails fast when one is absent. BINDER hands out bind as a function value,
 * so callers can pass the binder along without invoking it.
 */
package app.colorpicker

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.util5.AppUtils
import com.google.android.material.tabs.TabLayout
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import editorbinding.FragmentHomeColorBinding

object ColorBindingFunction {
    val BINDER: (View) -> FragmentHomeColorBinding
        get() = ::bind

    /**
     * Each lookup nests inside the previous one's let, and id is updated before every lookup.
     * Reaching the throw therefore leaves id holding the first ID not found: with the tabs view
     * absent, id is R.id.tabs and the message gives its resource name. The root itself is cast to
     * ConstraintLayout.
     */
    private fun bind(view: View): FragmentHomeColorBinding {
        var id = R.id.colorViewPager
        (AppUtils.findViewByIdRecursive(view, id) as ViewPager2?)?.let { colorViewPager ->
            id = R.id.colorWebView
            (AppUtils.findViewByIdRecursive(view, id) as WebView?)?.let { colorWebView ->
                id = R.id.loader
                (AppUtils.findViewByIdRecursive(view, id) as FrameLayout?)?.let { loader ->
                    id = R.id.loaderView
                    (AppUtils.findViewByIdRecursive(view, id) as AVLoadingIndicatorView?)?.let { loaderView ->
                        id = R.id.tabs
                        (AppUtils.findViewByIdRecursive(view, id) as TabLayout?)?.let { tabs ->
                            id = R.id.undoRedoView
                            (AppUtils.findViewByIdRecursive(view, id) as UndoRedoView?)?.let { undoRedoView ->
                                id = R.id.webViewLoader
                                (AppUtils.findViewByIdRecursive(view, id) as AVLoadingIndicatorView?)?.let { webViewLoader ->
                                    return FragmentHomeColorBinding(view as ConstraintLayout, colorViewPager, colorWebView, loader, loaderView, tabs, undoRedoView, webViewLoader,)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
