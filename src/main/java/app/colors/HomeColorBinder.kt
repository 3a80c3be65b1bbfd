/*
 * Binds the color editor fragment's root view into a FragmentHomeColorBinding by looking up seven
 * child views by id: pager, WebView, loader frame, loader indicator, tabs, undo/redo view and
 * WebView loader. The lookups are nested, so each one runs only after the previous view was found.
 * id is reassigned before each lookup, so a failure throws a NullPointerException naming exactly
 * that view's resource. The root itself must be a ConstraintLayout, or the cast throws. The
 * companion holds one shared instance, and ColorFragmentCallback later reads the loader, WebView,
 * pager and tab views through the resulting binding.
 */
package app.colors

import app.compose.a_2
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.FragmentHomeColorBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeColorBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val rootView = p1 as View
        var id = R.id.colorViewPager
        val colorViewPager = a_2.p(rootView, id) as ViewPager2?
        if (colorViewPager != null) {
            id = R.id.colorWebView
            val colorWebView = a_2.p(rootView, id) as WebView?
            if (colorWebView != null) {
                id = R.id.loader
                val loader = a_2.p(rootView, id) as FrameLayout?
                if (loader != null) {
                    id = R.id.loaderView
                    val loaderView = a_2.p(rootView, id) as AVLoadingIndicatorView?
                    if (loaderView != null) {
                        id = R.id.tabs
                        val tabs = a_2.p(rootView, id) as TabLayout?
                        if (tabs != null) {
                            id = R.id.undoRedoView
                            val undoRedoView = a_2.p(rootView, id) as UndoRedoView?
                            if (undoRedoView != null) {
                                id = R.id.webViewLoader
                                val webViewLoader = a_2.p(rootView, id) as AVLoadingIndicatorView?
                                if (webViewLoader != null) {
                                    return FragmentHomeColorBinding(rootView as ConstraintLayout, colorViewPager, colorWebView, loader, loaderView, tabs, undoRedoView, webViewLoader)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its package:type/name form for the message.
        val missingId: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        val binder = HomeColorBinder(
            1,
            FragmentHomeColorBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentHomeColorBinding;",
            0
        )
    }
}
