/*
 * Runs a stock-media picker with a toolbar, a grid-size toggle, a search field and a pager of
 * StockListFragment tabs, and every tab writes into the StockViewModel's selectedStockData flow.
 * When done, select or the image option is tapped, onDoneClicked reads that shared selection,
 * converts it into the form the calling screen expects, hands it to the callback that matches
 * mediaType, and then goes back. VIDEO and IMAGE modes show one tab and hide the tab strip, while
 * SLIDES_MEDIA shows a video tab followed by an image tab. Search start, scrolling, item
 * selection, tab changes, IME done and focus loss on the search field all hide the soft keyboard.
 */
package com.lanrovo.videoeditor.ui.stock.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.edit
import com.bumptech.glide.c_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.design.databinding.FragmentStockBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.jalvomex.R
import dev.chrisbanes.insetter.applyInsetter
import eo.n_2
import events.Event
import app.util3.CoreHelpers
import imagearea.ImageAreaCallback
import kotlinx.coroutines.Job
import app.editor.project.MediaType2
import medialibrary.MediaLibrarySelection
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screens.FragmentMediaLibraryCallback
import slides.SlideItem
import slideshow.SlidesCallback
import stock.StockType
import stock.StockViewModel
import java.text.NumberFormat

/**
 * mediaType sets the title, the tabs and the delivery path. Of the three nullable callbacks,
 * onDoneClicked reads only the one that matches mediaType, and it casts that callback's fragment
 * to a concrete type, so any other fragment type throws ClassCastException. When skipInsets is
 * true, no system-bar padding is applied.
 */
class StockFragment(
    private val mediaType: MediaType2,
    private val spanCount: Int,
    private val skipInsets: Boolean,
    private val videoAreaCallback: FragmentMediaLibraryCallback? = null,
    private val imageAreaCallback: ImageAreaCallback? = null,
    private val slidesCallback: SlidesCallback? = null,
) : BaseEditorFragment(R.layout.fragment_stock) {

    private var searchJob: Job? = null
    private val binding by c_2.v(this, FragmentStockBinding::bind)
    /**
     * mediaType is passed to Koin as the view-model parameter. This fragment owns the instance,
     * and each StockListFragment reaches the same instance through requireParentFragment.
     */
    private val viewModel by viewModel<StockViewModel> { parametersOf(mediaType) }
    private val numberFormat = NumberFormat.getIntegerInstance()
    private val singleGridSpanCount = 1
    private val doubleGridSpanCount = 2

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the token of this fragment's view window, so the keyboard is hidden for the window
        // that holds this screen.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Delivers the current selection for the active mode and then always goes back, even when the
     * matching callback is null or nothing was selected.
     */
    private fun onDoneClicked() {
        when (mediaType) {

            MediaType2.VIDEO -> {

                if (videoAreaCallback != null) {

                    val selectedItems = emptyList<MediaLibraryDataSubListItem>().toMutableList()
                    // The VIDEO path reads selectedStockData and drops every
                    // entry whose id is null.
                    val items = viewModel.selectedStockData.value.filter {
                        // Entries kept here always have an id, so the id fallback below is never
                        // used on this path.
                        it.id != null
                    }

                    for (item in items) {
                        val name = item.name ?: ""
                        val srcPath = item.url ?: ""
                        // The numeric id is narrowed to Int for the list item, while the original
                        // id is also passed unchanged as the last constructor argument.
                        val id = item.id?.toInt() ?: 0
                        // The MIME type is derived from the URL's extension, so a URL ending in
                        // ".mp4" gives "mp4" and then "video/mp4". An unknown extension yields
                        // null, which becomes "" in the constructor call.
                        val mimeType = MimeTypeMap.getFileExtensionFromUrl(item.url)
                            .let { ext -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) }
                        val previewUrl = item.previewUrl ?: ""
                        // Duration is scaled by 1/1000 into a Double, so 15500 becomes 15.5. A
                        // null duration gives 0.0.
                        val duration = (item.duration ?: 0L) / 1000.0

                        selectedItems.add(
                            MediaLibraryDataSubListItem(
                                name,
                                srcPath,
                                0,
                                id,
                                mimeType ?: "",
                                previewUrl,
                                null,
                                0,
                                duration,
                                item.id
                            )
                        )
                    }

                    val videoAreaFragment = videoAreaCallback.fragment as VideoAreaFragment
                    val areaViewModel = videoAreaFragment.viewModel
                    val areaIndex = videoAreaFragment.areaIndex

                    // The whole converted list goes to the area view model's
                    // mediaLibrarySelection, wrapped in an Event and tagged with this area's
                    // index.
                    areaViewModel.mediaLibrarySelection.value =
                        Event(MediaLibrarySelection(selectedItems, areaIndex, true))
                }

            }

            MediaType2.IMAGE -> {

                // Only the first selected image is used. With no selection, nothing is
                // delivered.
                val stockData = viewModel.selectedStockData.value.firstOrNull()

                if (imageAreaCallback != null && stockData != null) {

                    val imageAreaFragment = imageAreaCallback.fragment as ImageAreaFragment

                    // Width and height become 0 when absent. The URL is passed as it stands, even
                    // if it is null.
                    imageAreaFragment.viewModel.imageAreaLoadFromMediaLibrary(
                        stockData.url,
                        imageAreaFragment.areaIndex,
                        stockData.width?.toInt() ?: 0,
                        stockData.height?.toInt() ?: 0,
                        null
                    )

                }

            }

            MediaType2.SLIDES_MEDIA -> {

                if (slidesCallback != null) {

                    // Unlike the VIDEO path, this path does not filter out entries with a null id.
                    // Every selected item becomes a slide, in selection order.
                    val listData = viewModel.selectedStockData.value
                    val slidesFragment = slidesCallback.fragment as SlidesFragment
                    val slidesViewModel = slidesFragment.viewModel
                    val context = slidesFragment.requireContext()
                    val uriList = listData.map {
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(it.url)
                        ) ?: ""
                        // Each slide gets a Uri parsed from the stock URL, nullable Int
                        // dimensions, the same 1/1000 duration scaling, the preview URL in two
                        // slots, and a MIME type that falls back to "".
                        SlideItem(
                            null,
                            0,
                            "",
                            Uri.parse(it.url),
                            null,
                            null,
                            it.width?.toInt(),
                            it.height?.toInt(),
                            (it.duration ?: 0L) / 1000.0,
                            it.previewUrl,
                            it.previewUrl,
                            mimeType,
                            null,
                            null,
                            it.id
                        )
                    }
                    // Slides are added with the slides fragment's own context, not this fragment's
                    // context.
                    slidesViewModel.addSlides(context, uriList)
                }

            }

        }
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        r0(n_2(1, true))

        // The when covers all three MediaType2 values, so a title is always set.
        binding.toolbarTitle.setText(
            when (mediaType) {
                MediaType2.VIDEO -> R.string.stock_videos
                MediaType2.IMAGE -> R.string.stock_images
                MediaType2.SLIDES_MEDIA -> R.string.stock_footage
            }
        )

        // A missing preference reads as false, which means the two-column grid. Only the button
        // that switches to the other layout is visible.
        val isSingleGrid = CoreHelpers.preferences.getBoolean("is_single_grid", false)

        binding.singleGridButton.visibility = if (!isSingleGrid) View.VISIBLE else View.GONE
        binding.multiGridButton.visibility = if (isSingleGrid) View.VISIBLE else View.GONE

        // The choice is stored at once; each StockListFragment reads it when its view is created.
        binding.singleGridButton.setOnClickListener {
            // commit = true writes the preference synchronously before the buttons swap.
            CoreHelpers.preferences.edit(commit = true) { putBoolean("is_single_grid", true) }
            binding.singleGridButton.visibility = View.GONE
            binding.multiGridButton.visibility = View.VISIBLE
        }

        binding.multiGridButton.setOnClickListener {
            CoreHelpers.preferences.edit(commit = true) { putBoolean("is_single_grid", false) }
            binding.singleGridButton.visibility = View.VISIBLE
            binding.multiGridButton.visibility = View.GONE
        }

        // The image option button and its divider appear only in IMAGE mode.
        binding.imageOptionButton.visibility = if (mediaType == MediaType2.IMAGE) View.VISIBLE else View.GONE
        binding.imageOptionDivider.visibility = if (mediaType != MediaType2.IMAGE) View.GONE else View.VISIBLE

        binding.imageOptionButton.setOnClickListener {
            onDoneClicked()
        }

        binding.doneButton.setOnClickListener {
            onDoneClicked()
        }

        binding.closeButton.setOnClickListener {
            // Goes back without delivering, so the selection is dropped.
            requireActivity().onBackPressed()
        }

        binding.selectButton.setOnClickListener {
            onDoneClicked()
        }

        viewModel.searchStarted.observe(viewLifecycleOwner) {
            hideKeyboard()
        }

        viewModel.scrollStarted.observe(viewLifecycleOwner) {
            hideKeyboard()
        }

        viewModel.itemSelected.observe(viewLifecycleOwner) {
            hideKeyboard()
        }

        // Each pair holds a StockType and a list fragment, and every list fragment gets the same
        // selectedStockData flow. In SLIDES_MEDIA mode, picks made on both tabs therefore collect
        // into one list.
        val tabItems = buildList {
            when (mediaType) {
                MediaType2.VIDEO -> {
                    add(
                        StockType.VIDEO to StockListFragment(StockType.VIDEO, viewModel.selectedStockData)
                    )
                    binding.tabLayout.visibility = View.GONE
                }
                MediaType2.IMAGE -> {
                    add(
                        StockType.IMAGE to StockListFragment(StockType.IMAGE, viewModel.selectedStockData)
                    )
                    binding.tabLayout.visibility = View.GONE
                }
                MediaType2.SLIDES_MEDIA -> {
                    add(
                        StockType.VIDEO to StockListFragment(StockType.VIDEO, viewModel.selectedStockData)
                    )
                    add(
                        StockType.IMAGE to StockListFragment(StockType.IMAGE, viewModel.selectedStockData)
                    )
                }
            }
        }

        // Page order follows tabItems, and the mediator below depends on that same order.
        binding.viewPager.adapter =
            TabFragmentAdapter(
                this,
                tabItems
            )

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = tabItems[position].first.name
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else false
        }

        binding.clearSearchButton.setOnClickListener {
            binding.searchEditText.setText("")
        }

        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        // The event is logged each time the view is created, so it is logged again after view
        // recreation.
        analytics.logEvent("stock_footage_open", null)

        if (!skipInsets) {
            // Status-bar and navigation-bar insets are applied as padding on the root view.
            binding.root.applyInsetter {
                type(statusBars = true, navigationBars = true) {
                    padding()
                }
            }
        }
    }
}
