package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** A view of a layout by its id, anywhere under [root]; null when the layout has none. */
object ChildViews {
    @JvmStatic
    fun find(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
