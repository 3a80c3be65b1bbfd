package com.lanrovo.videoeditor.ui.style

import android.view.View
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import styles.StyleAdapter

/*
 * A style list's binding of its view model (StyleChildFragment: bindViewState, animateRVChild), which the
 * fragment's file calls and does not hold.
 */

/** The template's styles of this list, the project's one marked and brought to the centre. */
internal fun StyleChildFragment.bindViewState(state: Pair<List<ThemeTransTextModel>, String?>) {
    val adapter = binding.styleRecyclerView.adapter as? StyleAdapter ?: return
    val (styles, selected) = state
    adapter.selectedValue = selected
    adapter.submitList(styles) {
        adapter.notifyItemRangeChanged(0, styles.size)
        val index = styles.indexOfFirst { it.value == selected }
        if (index >= 0) binding.styleRecyclerView.scrollToPosition(index)
    }
}

/** A carousel item at [scale]: the items beside the centre fade as they shrink. */
internal fun StyleChildFragment.animateRVChild(child: View, scale: Float) {
    child.alpha = scale
}
