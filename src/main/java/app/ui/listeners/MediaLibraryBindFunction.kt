/*
 * Binds the media library fragment layout from its root view. Six children are looked up in order,
 * each only after the previous one was found. The binding is built from the root cast to
 * ConstraintLayout, the close button and the web view. The companion holds one shared instance
 * whose function-reference metadata describes a one-argument bind on FragmentMediaLibraryBinding.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ValueCallback
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import editorbinding.FragmentMediaLibraryBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import viewbinding.ViewLookup

class MediaLibraryBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback<Any?> {

    override operator fun invoke(o: Any?): Any {
        val view = o as View
        // i follows each lookup's id so that the exception below can name the first view that was
        // absent.
        var i = R.id.closeButton
        val view1 = ViewLookup.findChildViewById(view, R.id.closeButton) as TextView?
        if (view1 != null) {
            i = R.id.mediaLibProgressBar
            val view2 = ViewLookup.findChildViewById(view, R.id.mediaLibProgressBar) as AVLoadingIndicatorView?
            if (view2 != null) {
                i = R.id.mediaLibraryWebView
                val view3 = ViewLookup.findChildViewById(view, R.id.mediaLibraryWebView) as MediaLibraryView?
                if (view3 != null) {
                    i = R.id.moreWebViewsTopBar
                    val view4 = ViewLookup.findChildViewById(view, R.id.moreWebViewsTopBar) as RelativeLayout?
                    if (view4 != null) {
                        i = R.id.webViewParent
                        val view5 = ViewLookup.findChildViewById(view, R.id.webViewParent) as RelativeLayout?
                        if (view5 != null) {
                            i = R.id.webViewsTitle
                            val view6 = ViewLookup.findChildViewById(view, R.id.webViewsTitle) as TextView?
                            if (view6 != null) {
                                // The root cast throws ClassCastException if the layout root is
                                // not a ConstraintLayout, and it runs only after all six children
                                // were found.
                                return FragmentMediaLibraryBinding(view as ConstraintLayout, view1, view3)
                            }
                        }
                    }
                }
            }
        }
        // Example: if webViewParent is missing, the chain stops there and the message ends in
        // id/webViewParent.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }

    companion object {
        @JvmField
        val bindFunction = MediaLibraryBindFunction(
            1,
            FragmentMediaLibraryBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentMediaLibraryBinding;",
            0
        )
    }
}
