package styles

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.StyleType
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import recyclersupport.SnapAligner

/**
 * A style list's scrolling (the tree's StyleScrollListener, of another version of the list): once the
 * carousel settles, the style at its centre is marked; when a person dragged it there, that style
 * becomes the project's (the theme, transition or text style, by the list's type).
 */
class SnapScrollListener(val fragment: StyleChildFragment, val snapper: SnapAligner, val adapter: StyleAdapter) :
    RecyclerView.OnScrollListener() {

    var userDragged = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val snapView = snapper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                if (position < 0 || position >= adapter.itemCount) return
                val style = adapter.currentList[position]
                for (i in 0 until layoutManager.childCount) {
                    layoutManager.getChildAt(i)?.findViewById<View>(R.id.selectedBorder)?.visibility = View.GONE
                    layoutManager.getChildAt(i)?.findViewById<View>(R.id.checkmark)?.visibility = View.GONE
                }
                snapView.findViewById<View>(R.id.selectedBorder)?.visibility = View.VISIBLE
                snapView.findViewById<View>(R.id.checkmark)?.visibility = View.VISIBLE
                if (userDragged) {
                    userDragged = false
                    when (fragment.styleType) {
                        StyleType.LOOK -> fragment.viewModel.updateTheme(style.value)
                        StyleType.TRANSITION -> fragment.viewModel.updateTransition(style.value)
                        StyleType.TEXT -> fragment.viewModel.updateTextStyle(style.value)
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> userDragged = true
        }
    }
}
