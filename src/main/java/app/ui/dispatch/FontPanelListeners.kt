package app.ui.dispatch

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.model.FontResponse
import dimens.DpConverter

/** The font list's items: BillingDiffCallback's case 5, moved out (contents: the same id). */
class FontDiffCallback : DiffUtil.ItemCallback<FontResponse>() {
    override fun areItemsTheSame(oldItem: FontResponse, newItem: FontResponse) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FontResponse, newItem: FontResponse) = oldItem.id == newItem.id
}

/**
 * The font page laid out: LayoutChangeDispatcher's case 5, moved out. Once, the list gets half the
 * container's height less 20 dp above and below (so the first and last fonts reach the middle) and
 * the page starts to show the model's state.
 */
class FontLayoutListener(private val fragment: FontFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        val padding = fragment.binding.fontContainer.height / 2 - DpConverter.dpToPx(20)
        fragment.binding.recyclerView.setPadding(0, padding, 0, padding)
        fragment.viewModel.stateJob.observe(fragment.viewLifecycleOwner, fragment::bindState)
    }
}

/**
 * The font list's scrolling: MultiScrollListener's case 2, moved out. When it stops, the font
 * snapped at the centre becomes the picked one; while it moves, each new font at the centre gives
 * a tick.
 */
class FontScrollListener(private val fragment: FontFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val font = snapped(recyclerView) ?: return
        fragment.viewModel.updateFontSelection(font)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val font = snapped(recyclerView) ?: return
        if (font.id != fragment.selectedPosition) {
            fragment.binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            fragment.selectedPosition = font.id
        }
    }

    private fun snapped(recyclerView: RecyclerView): FontResponse? {
        val layoutManager = recyclerView.layoutManager ?: return null
        val view = fragment.snapHelper.findSnapView(layoutManager) ?: return null
        return fragment.adapter.currentList[layoutManager.getPosition(view)]
    }
}
