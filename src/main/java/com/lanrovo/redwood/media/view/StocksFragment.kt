/*
 * Shows stock media search results in a list where the user searches, pages through results, picks
 * items and opens a preview of one. onCreateView binds the layout's views into binding, and
 * onViewCreated wires the listeners, the adapters, the pagination and the observing of the view
 * model's state. From then on, bindViewState redraws the list from each new state. Typing goes
 * through search, which waits for a pause, resets the paging counters through reloadStocks and
 * hands the words to the view model. Taps toggle items in the view model's selectedItems, and its
 * pickedMedia flow is passed on to the selection view model's actionResult.
 */
package com.lanrovo.redwood.media.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import lambdas2.StocksClickListener
import lambdas2.StocksFragmentProvider
import callbacks.StocksSpanSizeLookup
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import com.lanrovo.jalvomex.R
import coroutines.ViewModelTask
import databinding.FragmentStocksBinding
import di.ViewModelInitializer
import focus.SearchFocusListener
import kotlin.collections.List
import app.collect.dpToPx
import keyboard.hideKeyboard
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.lanrovo.redwood.media.result.MediaSelectionActionResult
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.media.MediaFile
import app.stock2.LoadState
import mediapicker.ViewState
import kotlinx.coroutines.Job
import com.google.android.material.transition.MaterialSharedAxis
import app.trimmer3.ObserverAdapter
import paging.LoadMoreCallback
import producers.FragmentProducer
import progress.ProgressBarAdapter
import recycler.PaginationScrollListener
import recycler.StocksAdapter
import references.MethodReference
import scroll.AddMediaButtonScroller
import mediapicker.MediaSearchViewModel as StocksViewModel
import mediaselection.MediaSelectionViewModel

class StocksFragment : BaseMediaTabFragment() {

    /**
     * Set only in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: FragmentStocksBinding
    /**
     * Both adapters are created in onViewCreated and joined in one ConcatAdapter, so the progress
     * row always follows the results.
     */
    lateinit var stocksAdapter: StocksAdapter
    lateinit var progressBarAdapter: ProgressBarAdapter
    /**
     * Null until setupPagination runs; while it is null, reloadStocks skips the counter reset.
     */
    var paginationListener: PaginationScrollListener? = null
    /**
     * The delayed search still waiting; search cancels it before starting a new one.
     */
    var searchJob: Job? = null
    lateinit var addMediaButtonScroller: AddMediaButtonScroller
    /**
     * Read once in onViewCreated to choose the span count: 2 columns when true, 1 when false.
     */
    var isGrid: Boolean = true
    /**
     * Built on first access without any locking, like mediaViewModel below.
     */
    val viewModel: StocksViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 20, StocksFragmentProvider(this, 1))
    )
    val mediaViewModel: MediaSelectionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 21, FragmentProducer(18, this))
    )
    val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StocksFragmentProvider(this, 0))

    /**
     * Called after opening a preview, so the field loses focus and the soft keyboard closes.
     */
    fun clearSearchFocus() {
        binding.searchField.clearFocus()
        hideKeyboard(this)
    }

    /**
     * The orientation button and its divider are always shown or hidden together.
     */
    fun setOrientationControlsVisible(visible: Boolean) {
        binding.orientationBtn.visibility = if (visible) View.VISIBLE else View.GONE
        binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Zeroes the listener's page counters so paging starts again from the first page, then
     * launches a ViewModelTask on the view model's scope; search calls this just before onSearch.
     */
    fun reloadStocks() {
        val listener = paginationListener
        if (listener != null) {
            listener.previousTotal = 0
            listener.visibleItemCount = 0
            listener.totalItemCount = 0
            listener.currentPage = 0
        }
        val stocksViewModel = viewModel
        stocksViewModel.scope().launch(block = ViewModelTask(stocksViewModel, null, 1))
    }

    /**
     * Greys both media type labels and then whitens the given one, so when view is photo or video
     * only that label stands out.
     */
    fun highlightMediaType(view: TextView) {
        binding.video.setTextColor(resources.getColor(R.color.n400_old, null))
        binding.photo.setTextColor(resources.getColor(R.color.n400_old, null))
        view.setTextColor(resources.getColor(R.color.white, null))
    }

    /**
     * Reads the list's current layout manager, so setupLayoutManager must run first, as
     * onViewCreated does; the listener is kept so that reloadStocks can reset its counters.
     */
    fun setupPagination() {
        val recyclerView = binding.stocksListRv
        val callback = LoadMoreCallback(25, this)
        val layoutManager = recyclerView.layoutManager
        val listener = PaginationScrollListener(callback, layoutManager)
        listener.visibleThreshold = 20
        recyclerView.addOnScrollListener(listener)
        paginationListener = listener
    }

    /**
     * The left padding stays 13 dp; the right padding is 32 dp while the field has focus and 72 dp
     * without it; onViewCreated starts with the unfocused value.
     */
    fun updateSearchFieldPadding(focused: Boolean) {
        if (focused) {
            binding.searchField.setPadding(dpToPx(13), 0, dpToPx(32), 0)
            return
        }
        binding.searchField.setPadding(dpToPx(13), 0, dpToPx(72), 0)
    }

    /**
     * Replaces the list's layout manager with a new grid of spanCount columns, and
     * StocksSpanSizeLookup is given the same count.
     */
    fun setupLayoutManager(spanCount: Int) {
        val manager = GridLayoutManager(requireContext(), spanCount)
        manager.spanSizeLookup = StocksSpanSizeLookup(this, spanCount, 0)
        binding.stocksListRv.layoutManager = manager
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stocks, group, false)
        // Looks up every required child view; the first missing one is reported below.
        var id = R.id.addMediaBtn
        // Each lookup sets id before it tries, so on a failure id names the missing view; a return
        // from the bind block falls through to the exception, while success returns root directly.
        run bind@{
            val addMediaBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addMediaBtn) ?: return@bind
            id = R.id.addMediaBtnLayout
            val addMediaBtnLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.addMediaBtnLayout) ?: return@bind
            id = R.id.clearTextBtn
            val clearTextBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.clearTextBtn) ?: return@bind
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@bind
            id = R.id.filterBar
            val filterBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filterBar) ?: return@bind
            id = R.id.firstProgressBar
            val firstProgressBar =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.firstProgressBar) ?: return@bind
            id = R.id.gridBtn
            val gridBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.gridBtn) ?: return@bind
            id = R.id.myVideosImage
            // Only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.myVideosImage) ?: return@bind
            id = R.id.orientationBtn
            val orientationBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.orientationBtn) ?: return@bind
            id = R.id.photo
            val photo = ViewBindings.findChildViewById<TextView>(view, R.id.photo) ?: return@bind
            id = R.id.previewFragmentContainer
            val previewFragmentContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.previewFragmentContainer) ?: return@bind
            id = R.id.searchField
            val searchField = ViewBindings.findChildViewById<EditText>(view, R.id.searchField) ?: return@bind
            id = R.id.searchInsideBtns
            val searchInsideBtns =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.searchInsideBtns) ?: return@bind
            id = R.id.searchaBar
            // Only checked for presence, like myVideosImage.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.searchaBar) ?: return@bind
            id = R.id.signInLayout
            val signInLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.signInLayout) ?: return@bind
            id = R.id.stockListIndicator
            val stockListIndicator =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.stockListIndicator) ?: return@bind
            id = R.id.stocksListRv
            val stocksListRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stocksListRv) ?: return@bind
            id = R.id.stocksSignInBtn
            val stocksSignInBtn = ViewBindings.findChildViewById<Button>(view, R.id.stocksSignInBtn) ?: return@bind
            id = R.id.video
            val video = ViewBindings.findChildViewById<TextView>(view, R.id.video) ?: return@bind
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = FragmentStocksBinding(
                root,
                addMediaBtn, addMediaBtnLayout, clearTextBtn, divider, filterBar,
                firstProgressBar, gridBtn, orientationBtn, photo, previewFragmentContainer,
                searchField, searchInsideBtns, signInLayout, stockListIndicator, stocksListRv,
                stocksSignInBtn, video
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val addMediaBtnLayout = binding.addMediaBtnLayout
        val stocksListRv = binding.stocksListRv
        // The scroller gets the add bar, the list and the bar's height from the dimens.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.mediaBtnLayoutHeight)
        addMediaButtonScroller = AddMediaButtonScroller(addMediaBtnLayout, stocksListRv, dimensionPixelSize)
        binding.photo.setOnClickListener(StocksClickListener(this, 3))
        binding.video.setOnClickListener(StocksClickListener(this, 4))
        binding.orientationBtn.setOnClickListener(StocksClickListener(this, 5))
        binding.addMediaBtn.setOnClickListener(StocksClickListener(this, 6))
        binding.clearTextBtn.setOnClickListener(StocksClickListener(this, 7))
        binding.gridBtn.setOnClickListener(StocksClickListener(this, 0))
        binding.stockListIndicator.setOnClickListener(StocksClickListener(this, 8))
        progressBarAdapter = ProgressBarAdapter()
        val onItemClick = MethodReference(
            1, this, StocksFragment::class.java, "onItemClick",
            "onItemClick(Lcom/lanrovo/redwood/media/network/StockData;)V", 0, 27
        )
        val onPreviewClick = MethodReference(
            1, this, StocksFragment::class.java, "onPreviewClick",
            "onPreviewClick(Lcom/lanrovo/redwood/media/network/StockData;)V", 0, 28
        )
        stocksAdapter = StocksAdapter(onItemClick, onPreviewClick)
        // The progress row sits after every stock row, which is where bindViewState's Loading
        // state makes it appear.
        val concatAdapter = ConcatAdapter(stocksAdapter, progressBarAdapter)
        // Must run before setupPagination, which reads the manager created here.
        setupLayoutManager(if (isGrid) 2 else 1)
        binding.stocksListRv.adapter = concatAdapter
        val itemAnimator = DefaultItemAnimator()
        // Change animations are turned off, so an item that changes, such as by being selected, is
        // rebound in place without a crossfade; moves, adds and removes each take 175 ms.
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.moveDuration = 175L
        itemAnimator.addDuration = 175L
        itemAnimator.removeDuration = 175L
        binding.stocksListRv.itemAnimator = itemAnimator
        setupPagination()
        binding.searchField.setOnClickListener(StocksClickListener(this, 2))
        binding.searchField.onFocusChangeListener = SearchFocusListener(3, this)
        binding.stocksSignInBtn.setOnClickListener(StocksClickListener(this, 1))
        // Starts with the unfocused padding.
        updateSearchFieldPadding(false)
        val viewState = viewModel.viewState
        val owner = viewLifecycleOwner
        val bindViewState = MethodReference(
            1, this, StocksFragment::class.java, "bindViewState",
            "bindViewState(Lcom/lanrovo/redwood/media/viewmodel/StocksViewModel\$ViewState;)V", 0, 26
        )
        // The observer is tied to the view's lifecycle, so bindViewState stops being called once
        // the view is destroyed.
        viewState.observe(owner, ObserverAdapter(bindViewState, 4))
        // Every change to the text restarts the wait in search.
        binding.searchField.doAfterTextChanged { search(it.toString()) }
        // The results added end the picker (its parent's view model hands them back).
        viewModel.pickedMedia.onEach { mediaViewModel.actionResult.emit(MediaSelectionActionResult(it)) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The search's state on the list: its results, the first load's spinner, the next page's row
     * at the list's end, the items picked and the "add" bar while any is.
     */
    fun bindViewState(state: ViewState) {
        // A copy of the list is submitted, or an empty list when it is null.
        stocksAdapter.submitList(state.itemList.orEmpty().toList())
        // The selection comes from selectedItems, matched by id, not from the state itself.
        stocksAdapter.selectedIds = viewModel.selectedItems.value.map { it.id }.toSet()
        // FirstLoad shows the centred spinner and Loading shows the row at the list's end; any
        // other state hides both.
        binding.firstProgressBar.isVisible = state.loadingState.loadingState == LoadState.FirstLoad
        progressBarAdapter.isLoading = state.loadingState.loadingState == LoadState.Loading
        if (state.haveAnySelectedItems) addMediaButtonScroller.show() else addMediaButtonScroller.hide()
    }

    /** A tapped result is picked, or given back when it was. */
    fun onItemClick(item: MediaFile) {
        // Toggles by id: with [a, b] picked, tapping b leaves [a], and tapping c gives [a, b, c].
        val selected = viewModel.selectedItems.value
        viewModel.selectedItems.value = if (selected.any { it.id == item.id }) selected.filter { it.id != item.id } else selected + item
    }

    /**
     * A result held down: its preview (StocksPreviewFragment) over the picker, in the activity's
     * preview container and back stack (Back or its close button closes it).
     */
    fun onPreviewClick(item: MediaFile) {
        // Only results that carry stock data can be previewed; other taps are ignored.
        val stockData = item.stock ?: return
        val bundle = Bundle()
        // The key must match the one StocksPreviewFragment reads.
        bundle.putParcelable("stock_data_preview", stockData)
        val previewFragment = StocksPreviewFragment()
        previewFragment.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainerPreview, previewFragment, "TAG_StockPreviewFragment")
        previewFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        previewFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        transaction.addToBackStack(null)
        transaction.commit()
        clearSearchFocus()
    }

    /** The words typed are searched once the typing pauses; a search still waiting is dropped. */
    fun search(words: String) {
        // For example, typing "cat" in three quick keystrokes cancels two waiting jobs, so only
        // "cat" is searched, 500 ms after the last key.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            // The counters are reset before onSearch so the new results are paged from the start.
            reloadStocks()
            viewModel.onSearch(words)
        }
    }

    override fun resetSelection() {
        // Empties the picks by replacing the whole list.
        viewModel.selectedItems.value = emptyList<Nothing>()
    }
}
