package app.toolbox.listeners

import android.view.View
import com.lanrovo.redwood.core.TextAlignment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment

/**
 * The align panel's buttons (app.ui.dispatch.AlignClickListener, moved out): 0 centre, 1 left,
 * any other right, the order the page numbers its buttons (the tree's listener read 0 as left and
 * 1 as centre, so the centre button set left and the left button centre).
 */
class AlignClickListener(val fragment: AlignFragment, val alignment: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view model is looked up on each click, not captured when the listener is built.
        fragment.viewModel.setAlignment(
            when (alignment) {
                0 -> TextAlignment.Center
                1 -> TextAlignment.Left
                else -> TextAlignment.Right
            }
        )
    }
}
