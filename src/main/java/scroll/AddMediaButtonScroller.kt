package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the "add media" bar under a list while something is selected, the list padded by the
 * bar's height so its last row stays above it; hides it again when nothing is.
 */
class AddMediaButtonScroller(val layout: View, val list: RecyclerView, val height: Int) {
    fun show() {
        layout.visibility = View.VISIBLE
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, height)
    }

    fun hide() {
        layout.visibility = View.GONE
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, 0)
    }
}
