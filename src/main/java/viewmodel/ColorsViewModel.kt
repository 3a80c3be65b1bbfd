package viewmodel

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.toolbox.ColorRawItem
import com.lanrovo.jalvomex.R
import redwood.RedwoodTimelineManager

/**
 * The colours page's model (ColorsFragment): the text [trackId]'s colour, picked from the swatches
 * or the colour picker (the first swatch opens it; a line parts it from the colours) and put on
 * the text as it is picked.
 */
class ColorsViewModel(
    val timelineManager: RedwoodTimelineManager,
    val trackId: Int,
) : ViewModel() {

    data class ViewState(val colorItems: List<ColorRawItem>)

    private val state = MutableLiveData(ViewState(items(currentColor())))
    val viewState: LiveData<ViewState> get() = state

    /** A swatch tapped: the text takes its colour. */
    fun selectColor(item: ColorRawItem) {
        updateColor(item)
    }

    /** A colour picked (a swatch, or the picker's on Back): the text takes it. */
    fun updateColor(item: ColorRawItem) {
        timelineManager.editText(trackId, color = String.format("#%08X", item.color))
        timelineManager.notifyChanged()
        state.value = ViewState(items(item.color))
    }

    private fun currentColor(): Int? =
        timelineManager.timeline.textItems.firstOrNull { it.id == trackId }?.style?.color?.let { Color.parseColor(it) }

    /** The picker's swatch, the line, the item's colour when it is none of the swatches, then the swatches. */
    private fun items(selected: Int?): List<ColorRawItem> {
        val colors = if (selected != null && selected !in PALETTE) listOf(selected) + PALETTE else PALETTE
        return listOf(ColorRawItem(Color.WHITE, drawableRes = R.drawable.ic_colors, isCustom = true), ColorRawItem(0, isSeparator = true)) +
            colors.map { ColorRawItem(it, isSelected = it == selected) }
    }

    companion object {
        /** The swatches (placeholder colours: the tree holds no palette for this page). */
        val PALETTE = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)
    }
}
