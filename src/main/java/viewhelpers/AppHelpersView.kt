package viewhelpers

import android.view.View
import androidx.viewbinding.ViewBindings

/** A view of a layout by its id, anywhere under [root]. */
object AppHelpersView {
    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
