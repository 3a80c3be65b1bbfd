package com.lanrovo.videoeditor.ui.screen.list

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.coroutines5.UndoRedoAdapter
import app.editor.project.UndoRedoCount
import java.util.WeakHashMap
import com.lanrovo.lanrovo.editor.screen.welredor.PluggableMode
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity

/*
 * The scene list's binding of its view model (ScreenListFragment: bindViewState, bindUndoRedoCount,
 * handleEvents, its drag engine), which the fragment's file calls and does not hold.
 */

/** The scenes as rows, and the add button while a scene may be added. */
internal fun ScreenListFragment.bindViewState(state: ScreenListViewState) {
    val concat = binding.recyclerView.adapter as? ConcatAdapter ?: return
    concat.adapters.filterIsInstance<ScreenListAdapter>().forEach { it.submitList(state.items) }
    val add = if (state.canAddScreens) View.VISIBLE else View.GONE
    binding.fab.visibility = add
    binding.container.visibility = add
    engine.attach(binding.recyclerView)
}

/** The undo/redo row's counts. */
internal fun ScreenListFragment.bindUndoRedoCount(count: UndoRedoCount) {
    val concat = binding.recyclerView.adapter as? ConcatAdapter ?: return
    concat.adapters.filterIsInstance<UndoRedoAdapter>().forEach {
        it.state = count
        it.notifyItemChanged(0)
    }
}

/** A scene opens to be edited on its own; "add" opens the scenes the template can add. */
internal fun ScreenListFragment.handleEvents(event: ScreenListEvent) {
    when (event) {
        is ScreenListEvent.OpenScreen -> editorViewModel.openFullScreen(event.screen, null)
        ScreenListEvent.AddScreens -> startActivity(
            Intent(requireContext(), WelredorActivity::class.java).putExtra("pluggable_mode", PluggableMode.PLUGGABLE_ELEMENTS.ordinal)
        )
    }
}

/** The scene list's drag engine: while in item-dragging mode a long-pressed scene can be moved. */
internal val ScreenListFragment.engine: SceneDragEngine
    get() = SceneDragEngine.engines.getOrPut(this) { SceneDragEngine(this) }

class SceneDragEngine(private val fragment: ScreenListFragment) {
    var isItemInDraggingMode = false
    private var attachedTo: RecyclerView? = null

    private val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        private var moved: Pair<ScreenListItem, Int>? = null

        override fun isLongPressDragEnabled() = isItemInDraggingMode

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder is ScreenListAdapter.RowHolder) super.getMovementFlags(recyclerView, viewHolder) else 0

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (viewHolder !is ScreenListAdapter.RowHolder || target !is ScreenListAdapter.RowHolder) return false
            val adapter = viewHolder.bindingAdapter as? ScreenListAdapter ?: return false
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            val item = moved?.first ?: adapter.currentList[from]
            moved = item to to
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // One move a drag, reported when the scene is dropped.
            moved?.let { (item, to) -> fragment.screenViewModel.onScreenMoved(item.screen, to) }
            moved = null
        }
    })

    fun attach(recyclerView: RecyclerView) {
        if (attachedTo === recyclerView) return
        attachedTo = recyclerView
        helper.attachToRecyclerView(recyclerView)
    }

    /** Moves [item] to [toPosition] as a drag and drop of it does. */
    fun drop(item: ScreenListItem, toPosition: Int) = fragment.screenViewModel.onScreenMoved(item.screen, toPosition)

    companion object {
        internal val engines = WeakHashMap<ScreenListFragment, SceneDragEngine>()
    }
}
