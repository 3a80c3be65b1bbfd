package com.lanrovo.videoeditor.ui.simple

import android.net.Uri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.coroutines5.UndoRedoAdapter
import app.editor.project.UndoRedoCount
import app.slide.Slide
import com.lanrovo.videoeditor.EditorActivity
import events.Event
import ui.slides.SlideShowViewState
import ui.slides.SlideViewHolder
import ui.slides.SlidesEvent
import ui.slides.model.SlideItem

/*
 * The slides' binding of their view model and rows (SlidesFragment: bindViewState, bindUndoRedoCount,
 * handleEvents, the rows' and the add-media sheet's callbacks), which the fragment's file calls and
 * does not hold.
 */

/** The slides as rows, the selected one marked; a slide is dragged to its place. */
internal fun SlidesFragment.bindViewState(state: SlideShowViewState) {
    val items = state.slideList.orEmpty().map { SlideItem(it) }
    if (selectedIndex >= items.size) hideDeleteButton()
    slidesAdapter.selectedColor = selectedIndex
    slidesAdapter.submitList(items)
    if (listHelper == null) {
        listHelper = ItemTouchHelper(SlideDragCallback(this)).also { it.attachToRecyclerView(binding.recyclerview) }
    }
}

/** The undo/redo row's counts. */
internal fun SlidesFragment.bindUndoRedoCount(count: UndoRedoCount) {
    val concat = binding.recyclerview.adapter as? ConcatAdapter ?: return
    concat.adapters.filterIsInstance<UndoRedoAdapter>().forEach {
        it.state = count
        it.notifyItemChanged(0)
    }
}

internal fun SlidesFragment.handleEvents(event: Event<SlidesEvent>) {
    when (val content = event.getContentIfNotHandled() ?: return) {
        // The Media tab is the slideshow's main tab, whose back closes the editor (EditorActivity.onBackPressed);
        // handed to the activity's back, it would come back to this fragment's callback.
        SlidesEvent.Back -> requireActivity().finish()
        is SlidesEvent.OpenSlide -> (requireActivity() as EditorActivity).editorViewModel.openFullScreen(content.screen, null)
        SlidesEvent.ClearSelection -> selectSlide(noPosition)
        SlidesEvent.RemoveSelected -> if (selectedIndex != noPosition) {
            viewModel.onDeleteClick(selectedIndex)
            hideDeleteButton()
        }
    }
}

/** A tap selects a slide (its delete shows); a second tap opens it, as its edit button does. */
internal fun SlidesFragment.onItemClick(item: SlideItem, position: Int) {
    if (selectedIndex == position) onEditClick(item, position) else selectSlide(position)
}

internal fun SlidesFragment.onEditClick(item: SlideItem, position: Int) = viewModel.onEditClick(item.slide)

/** The slide's text, typed in its text dialog, becomes the slide's. */
internal fun SlidesFragment.onAddTextClick(item: SlideItem, position: Int) {
    val dialog = SlidesAddTextDialog()
    dialog.textItem = item
    dialog.itemIndex = position
    dialog.area = item.slide.textArea
    dialog.inputController = { text, _ -> viewModel.onSlideTextChanged(item.slide, text) }
    dialog.show(childFragmentManager, "SlidesAddTextDialog")
}

private fun SlidesFragment.selectSlide(position: Int) {
    val previous = selectedIndex
    selectedIndex = position
    slidesAdapter.selectedColor = position
    binding.deleteBtn.isVisible = position != noPosition
    if (previous != noPosition) slidesAdapter.notifyItemChanged(previous)
    if (position != noPosition) slidesAdapter.notifyItemChanged(position)
}

/** Pictures picked in the gallery, the device's files or the media library become slides. */
internal fun SlidesFragment.onGalleryClick(uris: List<Uri>) =
    viewModel.addSlides(requireContext(), ArrayList(uris.map { Slide(textSlide = "", mediaSlide = it) }))

internal fun SlidesFragment.onMediaLibraryClick(uris: List<Uri>) = onGalleryClick(uris)

internal fun SlidesFragment.onCameraPicClick(uri: Uri) = viewModel.addSlideFromUri(requireContext(), uri)

internal fun SlidesFragment.onCameraVideoClick(uri: Uri) = viewModel.addSlideFromUri(requireContext(), uri)

internal fun SlidesFragment.onMediaUrlClick(url: String) = viewModel.addSlideFromUri(requireContext(), Uri.parse(url))

/** Stock footage asks a signed-in user; the slideshow's footage screen is not in the tree. */
internal fun SlidesFragment.openStockFootage() = Unit

/** A long-pressed slide is dragged among the slides; dropped, it moves there in the project. */
class SlideDragCallback(private val fragment: SlidesFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
    private var moved: Pair<Slide, Int>? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is SlideViewHolder) super.getMovementFlags(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (viewHolder !is SlideViewHolder || target !is SlideViewHolder) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val slide = moved?.first ?: (fragment.slidesAdapter.currentList[from] as SlideItem).slide
        moved = slide to to
        fragment.slidesAdapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        moved?.let { (slide, to) -> fragment.viewModel.onSlideMoved(slide, to) }
        moved = null
    }
}
