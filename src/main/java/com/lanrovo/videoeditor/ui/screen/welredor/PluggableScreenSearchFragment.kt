/*
 * Searches the template's scenes using the shared SelectScenesViewModel, which receives the typed
 * text and the chosen tab (all, video or image). The results it publishes are shown in a
 * two-column grid, with an empty view when there are none. filteredScreens and selectedLiveView
 * both feed bindSearchResults, so whichever emits last decides what is shown. Both query values
 * are cleared when the fragment is destroyed, so the activity-scoped view model starts the next
 * search without the old query.
 */
package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import common.viewBinding
import views.textChanges
import com.lanrovo.design.databinding.FragmentPluggableScreenSearchBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import app.listeners2.SpacingItemDecoration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.configure

class PluggableScreenSearchFragment: BaseEditorFragment(R.layout.fragment_pluggable_screen_search) {
    val binding by viewBinding(FragmentPluggableScreenSearchBinding::bind)

    val viewModel: SelectScenesViewModel by activityViewModel()

    /**
     * Clearing happens in onDestroy rather than onDestroyView, so the query survives while the
     * fragment only loses its view, as on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.debouncedQuery.value = ""
        viewModel.rawQuery.value = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SelectScenesAdapter(
            { screen -> viewModel.onScreenClicked(screen) },
            { screen -> viewModel.onScreenPreviewClicked(screen) }
        )

        val layoutManager =
            GridLayoutManager(requireActivity(), 2)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter
        binding.recyclerView.configure(0)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.rv_default_top_padding).toInt(),
                1
            )
        )
        binding.backButton.setOnClickListener { viewModel.onBackClicked() }
        val types = listOf("", "video", "image")
        val tabs = listOf(binding.allTab, binding.videoTab, binding.imageTab)
        // Each tab's listener marks only its own tab as selected and passes the type at the same
        // index; tapping videoTab (index 1) deselects allTab and imageTab and sends "video".
        tabs.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                tabs.forEachIndexed { tabIndex, tab -> tab.isSelected = tabIndex == index }
                viewModel.onTypeSelected(types[index])
            }
        }

        // Only the input text is cleared here; the query reaches the view model only through the
        // text flow below.
        binding.clearButton.setOnClickListener {
            binding.searchInput.text?.clear()
        }

        // Repeated values are dropped, so rawQuery is written only on a real change. The
        // collection lives in the view's lifecycleScope and is cancelled when the view is destroyed.
        binding.searchInput.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .onEach { query ->
                viewModel.rawQuery.value = query
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.filteredScreens.observe(viewLifecycleOwner,
            Observer(::bindSearchResults)
        )
        viewModel.selectedLiveView.observe(viewLifecycleOwner,
            Observer(::bindSearchResults)
        )

        viewModel.loadingState.observe(viewLifecycleOwner, Observer(::bindLoadingState))
    }

    private fun bindSearchResults(newResults: List<Any>) {
        // The cast depends on onViewCreated having set a SelectScenesAdapter on this list.
        val adapter = binding.recyclerView.adapter as SelectScenesAdapter
        // The callback runs once the new list is committed, so the grid scrolls back to the top
        // for each new result set.
        adapter.submitList(newResults) { binding.recyclerView.scrollToPosition(0) }
        adapter.notifyDataSetChanged()
        // The empty view is visible only when the result list has no items.
        val visibility = if (newResults.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyView.visibility = visibility
    }
}
