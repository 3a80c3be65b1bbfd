/*
 * Editor screen that lists slides in a two-column grid, with undo/redo items ahead of the slide
 * items, a delete button tied to a selected index, a done button, and an entry to the add-media
 * bottom sheet. User actions go to SlidesViewModel. Its state, undo/redo count and events come
 * back through LiveData observers bound to the view lifecycle. The add-media dialog is shown as a
 * child fragment, which it relies on to reach this fragment's view model, and its picked media
 * arrives through the callbacks wired in showAddMediaDialog.
 */
package com.lanrovo.videoeditor.ui.simple

import app.editor.adapters.EditorListAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View.OnClickListener
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.databinding.FragmentSlidesBinding
import com.lanrovo.jalvomex.R
import androidx.recyclerview.widget.ItemTouchHelper
import app.coroutines5.UndoRedoAdapter
import insets.applyInsets
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.slides.SlidesViewModel

class SlidesFragment : BaseEditorFragment(R.layout.fragment_slides) {

    val binding: FragmentSlidesBinding by viewBinding(FragmentSlidesBinding::bind)
    val viewModel: SlidesViewModel by viewModel()
    lateinit var slidesAdapter: EditorListAdapter
    var listHelper: ItemTouchHelper? = null
    val noPosition = -1
    var selectedIndex: Int = noPosition
    var pendingItemId: Long = -1L
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        // backPressedCallback already exists at this point because property initializers run
        // before onAttach.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    /**
     * The callback is enabled from creation, so every back press goes to the view model instead of
     * the default back navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.deleteBtn.setOnClickListener(OnClickListener {
            if (selectedIndex != noPosition) {
                viewModel.onDeleteClick(selectedIndex)
                // Resetting the index makes a second click do nothing until another slide is
                // selected.
                selectedIndex = noPosition
                binding.deleteBtn.isVisible = false
            }
        })

        binding.gallery.setOnClickListener(OnClickListener {
            showAddMediaDialog()
        })
        binding.doneBtn.setOnClickListener(OnClickListener {
            viewModel.onSaveClick()
        })

        val concatAdapter = ConcatAdapter()
        // The undo/redo adapter is added first, so its items come before the slides, and
        // RecyclerView positions are offset from slidesAdapter's own positions.
        concatAdapter.addAdapter(
            UndoRedoAdapter(
                viewModel::undo,
                viewModel::redo
            )
        )
        slidesAdapter = EditorListAdapter(::onEditClick, ::onAddTextClick, ::onItemClick)
        concatAdapter.addAdapter(slidesAdapter)

        val horizontalManager = GridLayoutManager(requireContext(), 2)
        // Every item takes one of the two spans, so undo/redo items also occupy single cells.
        horizontalManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.recyclerview.adapter = concatAdapter
        binding.recyclerview.layoutManager = horizontalManager
        binding.recyclerview.itemAnimator = DefaultItemAnimator().apply {
            // With change animations disabled, updated items do not cross-fade. Moves, adds and
            // removals animate for 175 ms.
            supportsChangeAnimations = false
            moveDuration = 175L
            addDuration = 175L
            removeDuration = 175L
        }

        viewModel.state.observe(viewLifecycleOwner, ::bindViewState)
        binding.root.applyInsets { _, _, _ -> }
        viewModel.undoRedoCount.observe(viewLifecycleOwner, ::bindUndoRedoCount)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvents)
   }

    fun hideDeleteButton() {
        selectedIndex = noPosition
        binding.deleteBtn.isVisible = false
    }

    private fun showAddMediaDialog() {
        val dialog = AddMediaDialog()
        dialog.onGalleryClick = ::onGalleryClick
        dialog.onMediaUrlClick = ::onMediaUrlClick
        dialog.onCameraPicClick = ::onCameraPicClick
        dialog.onCameraVideoClick = ::onCameraVideoClick
        dialog.onMediaLibraryClick = ::onMediaLibraryClick
        dialog.openStockFootage = ::openStockFootage
        // Using childFragmentManager makes this fragment the dialog's parent, which the view model
        // lookup in AddMediaDialog requires.
        dialog.show(childFragmentManager, "AddMediaDialog")
    }


    private fun updateSystemBars(isAffectedByControlBar: Boolean, isAffectedByDoneButton: Boolean) {
        val bottomNavigation =
            requireActivity().findViewById<View>(R.id.bottomNavigation)
        val topBar = requireActivity().findViewById<View>(R.id.scenesListTopBar)

        // The !! calls throw if the activity layout lacks either view.
        topBar!!.isGone = isAffectedByDoneButton

        bottomNavigation!!.isGone = isAffectedByControlBar

        val window = requireActivity().window
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)

        // Both branches make the navigation bar transparent. They differ only in whether its icons
        // are drawn for a light background.
        if (isAffectedByControlBar) {
            window.navigationBarColor = resources.getColor(R.color.transparent, null)
            windowInsetsController.isAppearanceLightNavigationBars = true
            // With both flags set, top and bottom padding are zeroed while left and right padding
            // are kept.
            if (isAffectedByDoneButton) {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    0,
                    binding.root.paddingRight,
                    0
                )
            }
            binding.root.applyInsets { _, _, _ -> }
        } else {
            window.navigationBarColor = resources.getColor(R.color.transparent, null)
            windowInsetsController.isAppearanceLightNavigationBars = false
            binding.root.applyInsets { _, _, _ -> }
        }
    }
}
