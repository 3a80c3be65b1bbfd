/*
 * Shows a searchable two-column grid of scenes whose query state lives in a view model shared with
 * the host activity. Typed text passes through a filter into searchQuery, and the back, clear and
 * category buttons hand off to handler objects that receive this fragment. Scenes and loading
 * state come back as LiveData, watched by two PluggableScreenObserver instances that are told
 * apart by an integer.
 */
package com.lanrovo.lanrovo.editor.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.lanrovo.lanrovo.databinding.FragmentPluggableScreenSearchBinding
import com.lanrovo.jalvomex.R
import decoration.ItemSpacingDecoration
import delegates.viewBinding
import extensions.ActionClickListener
import extensions.textChangesFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import recycler.applyRecyclerViewDefaults
import scenes.BackNavigationHandler
import scenes.PluggableScreenAdapter
import scenes.PluggableScreenObserver
import scenes.PluggableScreenSearchViewModel
import scenes.SceneClickHandler
import scenes.SceneSelectHandler
import search.ClearSearchListener
import tabs.TabClickListener

class PluggableScreenSearchFragment : BaseFragment(R.layout.fragment_pluggable_screen_search) {

    private val binding by viewBinding(FragmentPluggableScreenSearchBinding::bind)
    private val viewModel by sharedViewModel<PluggableScreenSearchViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so both queries are blanked here; otherwise a
        // reopened screen would start with the old search and selection.
        viewModel.searchQuery.value = ""
        viewModel.selectedQuery.value = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = PluggableScreenAdapter(
            clickHandler = SceneClickHandler(this),
            selectHandler = SceneSelectHandler(this)
        )
        binding.selectScenesRecyclerView.apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            this.adapter = adapter
            applyRecyclerViewDefaults(0)
            // getDimension returns pixels as a float, and toInt drops the fraction, so 12.7
            // becomes 12.
            addItemDecoration(ItemSpacingDecoration(
                this@PluggableScreenSearchFragment.resources.getDimension(R.dimen.rv_default_top_padding).toInt(),
                0
            ))
        }

        binding.back.setOnClickListener(ActionClickListener(BackNavigationHandler(this)))

        // Each button gets both whole lists plus its own index, so queries must stay in the same
        // order as categoryButtons.
        val queries = listOf("", "video", "image")
        val categoryButtons = listOf(binding.allScenesBtn, binding.videoScenesBtn, binding.imagesScenesBtn)
        categoryButtons.forEachIndexed { index, button ->
            button.setOnClickListener(TabClickListener(categoryButtons, this, queries, index))
        }

        binding.clearButtonSearch.setOnClickListener(ClearSearchListener(this))

        val searchQueryEDT = binding.searchSceneET
        // Typing "a" then "ab" emits nothing, and "abc" emits. Deleting back to "ab" also emits
        // nothing, so "abc" stays active until the field is emptied. Collection stops when the
        // view is destroyed.
        searchQueryEDT.textChangesFlow()
            .buffer()
            .mapNotNull { it?.toString() }
            // Search only when cleared or with at least 3 characters
            .filter { keyword ->
                keyword.isEmpty() || keyword.length >= 3
            }
            .onEach { keyword ->
                binding.clearButtonSearch.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.searchQuery.emit(keyword)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        // Observing with viewLifecycleOwner detaches both observers when the view goes away.
        viewModel.scenes.observe(viewLifecycleOwner, PluggableScreenObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, PluggableScreenObserver(this, 1))
    }
}
