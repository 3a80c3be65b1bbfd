/*
 * Shows one StockType's results in a RecyclerView grid and toggles items in and out of a selection
 * list shared through selectedStockDataFlow. A ConcatAdapter places a StockAdapter before a
 * ProgressBarAdapter, and scrolling near the end calls the parent StockViewModel's fetchVideos.
 * The column count comes from the is_single_grid preference when the view is created, and the grid
 * is rebuilt whenever the parent's isSingleGrid emits. Search results from this fragment's
 * StockListViewModel are forwarded to the parent view model.
 */
package com.lanrovo.videoeditor.ui.stock.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentStockListBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.stock.viewmodel.SearchResult
import com.lanrovo.jalvomex.R
import app.util3.CoreHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import progress.ProgressBarAdapter
import scroll.EndlessScrollListener
import stock.StockListViewModel
import stock.StockType
import stock.StockViewModel
import stockdata.StockData
import stocklist.StockAdapter

@SuppressLint("NotifyDataSetChanged")
class StockListFragment(
    private val type: StockType,
    private val selectedStockDataFlow: MutableStateFlow<List<StockData>>
) : BaseEditorFragment(R.layout.fragment_stock_list) {

    /**
     * requireParentFragment makes this fragment share StockFragment's view model, so it must be
     * hosted as a child fragment.
     */
    private val viewModel by viewModel<StockViewModel>(ownerProducer = { requireParentFragment() })
    private val searchViewModel by viewModel<StockListViewModel> { parametersOf(selectedStockDataFlow) }
    private val binding by c_2.v(this, FragmentStockListBinding::bind)
    /**
     * Assigned in onViewCreated before setupGrid runs, because the span lookup reads its
     * itemCount.
     */
    private lateinit var loadMoreAdapter: StockAdapter
    private lateinit var progressBarAdapter: ProgressBarAdapter

    private fun setupGrid(spanCount: Int) {
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // stock items take one span, the trailing progress bar takes the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 2 and 5 stock items, positions 0 to 4 take one column each and
            // position 5 fills both columns.
            override fun getSpanSize(position: Int): Int =
                if (position < loadMoreAdapter.itemCount) 1 else spanCount
        }

        binding.recyclerView.layoutManager = layoutManager

        // Clearing the old listeners first keeps repeated setupGrid calls from stacking several
        // endless-scroll listeners.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(
            EndlessScrollListener(
                {
                    viewModel.fetchVideos()
                },
                binding.recyclerView.layoutManager
            ).apply {
                visibleThreshold = 10
                loadMoreEnabled = true
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isSingleGrid = CoreHelpers.preferences.getBoolean("is_single_grid", false)
        val spanCount = if (isSingleGrid) 1 else 2

        progressBarAdapter = ProgressBarAdapter()

        loadMoreAdapter =
            StockAdapter({ item ->

                val selectedData = selectedStockDataFlow.value

                // Items are matched by previewUrl. Tapping a selected item removes every entry
                // with that previewUrl, and tapping an unselected one appends it, so selection
                // order is kept.
                if (selectedData.find { it.previewUrl == item.previewUrl } != null) {

                    val filteredData = selectedData.filter {
                        it.previewUrl != item.previewUrl
                    }
                    // Each change assigns a new list to the flow instead of mutating the current
                    // one.
                    selectedStockDataFlow.value = filteredData

                } else {

                    val addedData = selectedData.toMutableList()
                    addedData.add(item)
                    selectedStockDataFlow.value = addedData

                }

            }, { item ->
                selectedStockDataFlow.value.find {
                    // An item counts as selected when any entry in the shared list has the same
                    // previewUrl.
                    item.previewUrl == it.previewUrl
                } != null
            })

        // The stock items must come first, because the span lookup treats every position past
        // loadMoreAdapter.itemCount as the progress row.
        val concatAdapter = ConcatAdapter(loadMoreAdapter, progressBarAdapter)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = concatAdapter

        setupGrid(spanCount)

        // whenever spanCount is update or changed, update recycler view grid count
        viewModel.isSingleGrid.observe(viewLifecycleOwner) { isSingleGrid ->
            setupGrid(if (isSingleGrid) 1 else 2)
        }

        viewModel.refreshList.observe(viewLifecycleOwner) {
            // Rebinds every stock item.
            loadMoreAdapter.notifyDataSetChanged()
        }

        searchViewModel.searchResult.observe(viewLifecycleOwner, ::bindViewState)
    }

    private fun bindViewState(state: SearchResult) {
        // pass it to the parent
        viewModel.updateViewState(state)
    }

}
