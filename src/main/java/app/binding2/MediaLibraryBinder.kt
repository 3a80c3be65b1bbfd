/*
 * Binds an inflated media library layout by checking six child views by id in order. Once all are
 * found, it builds a MediaLibraryBinding from the ConstraintLayout root, closeButton and
 * mediaLibraryWebView. The first lookup that returns null ends the chain, and its id is named in
 * the thrown NullPointerException.
 */
package app.binding2

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import editorbinding.MediaLibraryBinding
import functions.Callback
import kotlin.jvm.internal.FunctionReferenceImpl
import util.AppUtils

class MediaLibraryBinder(
  arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

  override fun invoke(p1: Any?): Any {
    val view = p1 as View
    var id = R.id.closeButton
    // A view present under this id but of another class throws ClassCastException rather than
    // counting as missing.
    val closeButton = AppUtils.findViewByIdRecursive(view, id) as TextView?

    if (closeButton != null) {
      id = R.id.mediaLibProgressBar
      val mediaLibProgressBar =
        AppUtils.findViewByIdRecursive(view, id) as AVLoadingIndicatorView?

      if (mediaLibProgressBar != null) {
        id = R.id.mediaLibraryWebView
        val mediaLibraryWebView =
          AppUtils.findViewByIdRecursive(view, id) as MediaLibraryView?

        if (mediaLibraryWebView != null) {
          id = R.id.moreWebViewsTopBar
          val moreWebViewsTopBar =
            AppUtils.findViewByIdRecursive(view, id) as RelativeLayout?

          if (moreWebViewsTopBar != null) {
            id = R.id.webViewParent
            val webViewParent =
              AppUtils.findViewByIdRecursive(view, id) as RelativeLayout?

            if (webViewParent != null) {
              id = R.id.webViewsTitle
              val webViewsTitle =
                AppUtils.findViewByIdRecursive(view, id) as TextView?

              if (webViewsTitle != null) {
                // The root must be a ConstraintLayout, or this cast throws after every lookup has
                // succeeded.
                return MediaLibraryBinding(
                  view as ConstraintLayout,
                  closeButton,
                  mediaLibraryWebView
                )
              }
            }
          }
        }
      }
    }
    // id names the first missing view; for example, it is webViewParent when that view alone is
    // absent.
    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
  }

  companion object {

    /**
     * A shared instance whose arity of 1 matches the single View argument of invoke().
     */
    @JvmField
    val INSTANCE =
      MediaLibraryBinder(
        1,
        MediaLibraryBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/videoeditor/ui/databinding/FragmentMediaLibraryBinding;",
        0
      )
  }
}
