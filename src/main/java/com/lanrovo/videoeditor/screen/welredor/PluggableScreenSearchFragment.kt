/*
 * Shows a two-column grid of scenes that the user narrows by a text query and by a type tab, and
 * feeds these choices into a view model shared with the host activity. onViewCreated wires the
 * adapter, the back and tab listeners, and a flow that turns query edits into emissions on
 * viewModel.searchText. The view model's scenes, isLoading and error LiveData are handed to
 * observer classes that receive this fragment. updateScenes pushes a new list into the adapter and
 * toggles the no-results view. onDestroy clears the query and type, because the shared view model
 * outlives this fragment.
 */
package com.lanrovo.videoeditor.screen.welredor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovo.videocore.databinding.FragmentPluggableScreenSearchBinding
import com.lanrovo.jalvomex.R
import views.textChanges
import decoration.TopPaddingItemDecoration
import pluggable.ActionClickListener
import pluggable.BackAction
import pluggable.PluggableScreenSearchViewModel
import pluggable.SceneClickListener
import pluggable.SceneItem
import pluggable.SceneSelectListener
import pluggable.ScenesAdapter
import pluggable.TypeTabClickListener
import common.ErrorObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import base.BaseFragment
import util.viewBinding
import observers.LoadingObserver
import observers.ScenesObserver
import callbacks.ScenesSubmitCallback
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class PluggableScreenSearchFragment :
    BaseFragment(R.layout.fragment_pluggable_screen_search) {


    private val binding by viewBinding(FragmentPluggableScreenSearchBinding::bind)
    private val viewModel by sharedViewModel<PluggableScreenSearchViewModel>()


    companion object {

        // Reads binding, so it works only while the fragment's view exists. The list goes through
        // the adapter's differ with a ScenesSubmitCallback tied to this fragment, and a full
        // rebind is forced afterward. An empty list shows the no-results view.
        fun updateScenes(pluggablePluggableSearchScreenFragment: PluggableScreenSearchFragment,
                         list: MutableList<SceneItem>) {
            val adapter =
                pluggablePluggableSearchScreenFragment.binding.selectScenesRecyclerView.adapter as ScenesAdapter

            val callback = ScenesSubmitCallback(pluggablePluggableSearchScreenFragment)
            adapter.differ.submitList(list, callback)
            adapter.notifyDataSetChanged()

            pluggablePluggableSearchScreenFragment.binding.scenesNoSearchResalt.isVisible = list.isEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Matched by position with typeTabs: the tab at index i gets myScenesTypes[i], so both
        // lists must keep the same order and length.
        val myScenesTypes = listOf("", "video", "image")
        val scenesAdapter =
            ScenesAdapter(SceneClickListener(this), SceneSelectListener(this))
        binding.selectScenesRecyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 2)
        binding.selectScenesRecyclerView.adapter = scenesAdapter
        binding.selectScenesRecyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
        binding.selectScenesRecyclerView.addItemDecoration(TopPaddingItemDecoration(resources.getDimension(
            R.dimen.rv_default_top_padding)
            .toInt()))

        binding.back.setOnClickListener(ActionClickListener(BackAction(this)))

        val typeTabs = listOf(binding.allScenesBtn, binding.videoScenesBtn, binding.imagesScenesBtn)
        typeTabs.onEachIndexed { index, textView ->
            textView.setOnClickListener(TypeTabClickListener(typeTabs,
                this,
                myScenesTypes,
                index))
        }

        // Setting the text triggers the textChanges flow, which emits the empty query and hides
        // this button.
        binding.clearButtonSearch.setOnClickListener {
            binding.searchSceneET.setText("")
        }

        binding.searchSceneET.textChanges()
            .mapNotNull { it?.toString() }
            // search only when cleared or at least three characters long
            .filter { q -> q.isEmpty() || q.length >= 3 }
            .onEach {
                // The clear button shows only while the query is non-empty.
                binding.clearButtonSearch.isVisible = it.isNotEmpty()
                // Collected in the view lifecycle scope, so emissions stop once the view is
                // destroyed.
                viewModel.searchText.emit(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.scenes.observe(viewLifecycleOwner, ScenesObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared view model keeps these values after this fragment is gone, so a later
        // instance would otherwise start with the old query and type.
        viewModel.searchText.value = ""
        viewModel.sceneType.value = ""
    }

}
