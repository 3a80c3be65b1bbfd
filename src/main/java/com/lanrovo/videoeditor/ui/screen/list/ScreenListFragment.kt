/*
 * Shows the editable list of screens under an undo/redo header and sends clicks, edits, deletes,
 * duplicates and additions to ScreenListViewModel. On view creation it also sets
 * engine.isItemInDraggingMode to true. A ConcatAdapter stacks the header and screen adapters. View
 * state, undo/redo counts and one-shot events are observed with the view's lifecycle owner. The
 * screen view model belongs to this fragment, while MainEditorViewModel is scoped to the activity.
 */
package com.lanrovo.videoeditor.ui.screen.list

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ViewModelProviderImpl
import common.viewBinding
import com.lanrovo.design.databinding.FragmentScenesListEditBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import events.EventObserver
import insets.applyInsets
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.coroutines5.UndoRedoAdapter
import com.lanrovo.videoeditor.MainEditorViewModel

class ScreenListFragment : BaseEditorFragment(R.layout.fragment_scenes_list_edit) {

    val binding by viewBinding(FragmentScenesListEditBinding::bind)

    val screenViewModel: ScreenListViewModel by viewModel()

    val editorViewModel: MainEditorViewModel by activityViewModel()

    private var adapter: ConcatAdapter? = null

    /**
     * Drops the adapter reference before the view goes away, so the fragment keeps nothing tied to
     * the destroyed view.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    var isDirty = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        engine.isItemInDraggingMode = true

        // Resumes the postponed enter transition right before the view's first draw, so the list
        // is laid out when the transition runs.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        val adapter = ConcatAdapter()
        // Undo/redo header followed by the screens
        val undoRedoAdapter = UndoRedoAdapter(
            screenViewModel::undo,
            screenViewModel::redo
        )
        adapter.addAdapter(undoRedoAdapter)
        adapter.addAdapter(
            ScreenListAdapter(
                ViewModelProviderImpl(
                    screenViewModel::onItemClicked,
                    { item -> screenViewModel.onEditClicked(item) },
                    screenViewModel::onDeleteClicked,
                    screenViewModel::onDuplicateClicked
                )
            )
        )
        binding.recyclerView.adapter = adapter

        val slideItemAnimator = DefaultItemAnimator()
        // With change animations off, an updated row is rebound in place instead of cross-fading;
        // adding, removing and moving rows each take 175 ms.
        slideItemAnimator.supportsChangeAnimations = false
        slideItemAnimator.addDuration = 175L
        slideItemAnimator.removeDuration = 175L
        slideItemAnimator.moveDuration = 175L
        binding.recyclerView.itemAnimator = slideItemAnimator
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.container.setOnClickListener { screenViewModel.onAddScreenClicked() }
        screenViewModel.viewState.observe(viewLifecycleOwner, Observer(::bindViewState))
        screenViewModel.undoRedoCount.observe(viewLifecycleOwner, Observer(::bindUndoRedoCount))
        screenViewModel.events.observe(viewLifecycleOwner, EventObserver(::handleEvents))
        // The floating button and the container both call onAddScreenClicked, so either one adds a
        // screen.
        binding.fab.setOnClickListener { screenViewModel.onAddScreenClicked() }

        binding.root.applyInsets { _, _, _ -> }
    }
}
