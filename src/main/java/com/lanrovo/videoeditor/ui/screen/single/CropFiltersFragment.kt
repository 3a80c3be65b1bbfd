/*
 * Shows the color filter presets for one area as a horizontal list and forwards taps to an
 * optional callback. The presets come from a JSON asset parsed with CropFilterDataJsonAdapter. The
 * area arrives through the fragment arguments, and its current filter decides which row starts
 * selected. The list adapter receives the area's image URI, the preset list and the selection, and
 * it is detached from its RecyclerView when the view is destroyed.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.EditorCallbackAdapter
import app.media.compose.MiscHelpers
import app.ui.listeners.CropFiltersBindingFunction
import app.ui.listeners.ScreenDependencyProvider
import app.ui2.GenAiScreens
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.jalvomex.R
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class CropFiltersFragment : Fragment(R.layout.fragment_crop_filters) {

    private val binding by GenAiScreens.viewBindingOf(this, CropFiltersBindingFunction)
    /**
     * Assigned from the arguments in onViewCreated; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var area: Area
    /**
     * Set by the host to receive the tapped ColorFilters; while it is null, taps are dropped.
     */
    var filterFactory: EditorCallbackAdapter? = null
    lateinit var cropFilterAdapter: CropFilterAdapter

    /**
     * Resolved once, on first use, from the screen dependency provider; the cast throws if the
     * provider yields anything other than a Moshi.
     */
    private val moshi : Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScreenDependencyProvider(1, this).invoke() as Moshi }

    override fun onDestroyView() {
        // Looked up by id on the current view; if the view or the list is absent, nothing is
        // detached.
        val cropFilterRecyclerView: RecyclerView? = view?.findViewById(R.id.cropFilterRecyclerView)
        if (cropFilterRecyclerView != null) {
            cropFilterRecyclerView.setAdapter(null);
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        this.cropFilterAdapter = CropFilterAdapter(::onFilterItemClick)
        binding.recyclerView.adapter = cropFilterAdapter

        MiscHelpers.applyOrientation(
            binding.recyclerView,
            DividerItemDecoration.VERTICAL
        )

        // Without arguments the list stays empty; with them, "area_data_key" must hold a
        // parcelable Area or the !! throws.
        arguments?.let { args ->
            area = args.getParcelable("area_data_key")!!
            val filterButton: ColorFilters = area.colorFilters
            // Stays -1 when no preset matches the area's filter; with duplicate matches the last
            // one wins, because the loop keeps overwriting.
            var selectedPosition = -1

            loadFilterItems().forEachIndexed { index, item ->
                if (item.filter == filterButton) {
                    selectedPosition = index
                }
            }

            val filters = loadFilterItems()

            cropFilterAdapter.setImageUrl(area.resolveUri().toString())
            cropFilterAdapter.setFilterList(filters)
            // If the adapter had no earlier selection (-1), the new selection also becomes the
            // previous position; otherwise the old row is redrawn to clear its highlight, and
            // previous then tracks the new selection.
            val oldPosition = cropFilterAdapter.getPreviousPosition()
            cropFilterAdapter.setSelectedPosition(selectedPosition)
            if (oldPosition == -1) {
                cropFilterAdapter.setPreviousPosition(selectedPosition);
            } else {
                cropFilterAdapter.notifyItemChanged(oldPosition);
                cropFilterAdapter.setPreviousPosition(cropFilterAdapter.getSelectedPosition());
            }
            cropFilterAdapter.notifyItemChanged(cropFilterAdapter.getSelectedPosition());
            cropFilterAdapter.notifyDataSetChanged();

        }
        loadFilterItems()

    }

    private fun onFilterItemClick(filter: ColorFilters) {
        filterFactory?.invoke(filter)
    }

    /**
     * Reads ImageFilterPresets.json from the app assets and returns its "data" list. A read
     * failure is only logged, after which the null string makes the !! throw, so a missing asset
     * still ends in an exception. A malformed file throws from the adapter. Each call rereads and
     * reparses the file.
     */
    fun loadFilterItems(): List<CropFilterDataItem> {
        //Get Json
        var myJsonString: String? = null
        try {
            val inputStream = requireContext().assets.open("ImageFilterPresets.json")
            myJsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        //Map Data
        val cropFiltersDataJsonAdapter = CropFilterDataJsonAdapter(moshi)
        val data = cropFiltersDataJsonAdapter.fromJson(myJsonString!!)
        return data!!.data
    }
}
