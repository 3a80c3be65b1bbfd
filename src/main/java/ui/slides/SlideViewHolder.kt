package ui.slides

import androidx.recyclerview.widget.RecyclerView
import app.editor.adapters.EditorListAdapter
import databinding.SlideItemBinding
import ui.slides.model.SlideItem

/**
 * A slide's row of EditorListAdapter: a tap on the row selects the slide, its edit and add-text buttons
 * hand the slide and its place to the adapter's callbacks (edit, add text, item click, in the order the
 * adapter is given them).
 */
class SlideViewHolder(val adapter: EditorListAdapter, val binding: SlideItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        binding.rootView.setOnClickListener { onRow(adapter.iconColorFilter) }
        binding.editBtn.setOnClickListener { onRow(adapter.callbacks) }
        binding.addTextBtn.setOnClickListener { onRow(adapter.colorFilter) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRow(callback: Any?) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        (callback as (SlideItem, Int) -> Unit).invoke(adapter.currentList[position] as SlideItem, position)
    }
}
