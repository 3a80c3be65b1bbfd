/*
 * Shows the colour presets in a single-column grid and keeps the selection in step with the shared
 * ColorViewModel. A click is forwarded to selectPreset. Each emitted view state replaces the
 * adapter's items with state.presets and marks the item equal to state.selectedColor. The
 * adapter's item list is changed in place, so every change is followed by notify calls on that
 * same adapter.
 */
package com.lanrovo.videoeditor.ui.colors

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import colorui.ColorPresetsAdapter
import colorui.ColorViewModel
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import functions.FragmentOwnerProducer
import designbinding.FragmentColorPresetsBinding
import viewmodels.LazyViewModelInitializer

class ColorPresetsFragment :
    BaseEditorFragment(R.layout.fragment_color_presets) {

    private val viewModel: ColorViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyViewModelInitializer(this, 9, FragmentOwnerProducer(11, this))
    )

    private val binding by viewBinding(FragmentColorPresetsBinding::bind)

    /**
     * Casts the RecyclerView's current adapter on every access, so it works only after
     * onViewCreated has attached the ColorPresetsAdapter and while the view binding is alive.
     */
    private val attachedAdapter
        get() = binding.recyclerView.adapter as ColorPresetsAdapter

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val presetsAdapter = ColorPresetsAdapter(::handleItemClick)

        val manager =
            GridLayoutManager(
                requireContext(),
                1
            )
        with(binding.recyclerView) {
            adapter = presetsAdapter
            layoutManager = manager
        }

        viewModel
            .viewState
            .observe(
                viewLifecycleOwner,
                ::bindViewState
            )
    }

    private fun handleItemClick(item: ColorPresetItem) {
        viewModel.selectPreset(item)
    }

    /**
     * Clears every isSelected flag, then finds the match with indexOf, which compares with equals.
     * If nothing matches, it returns before notifying and leaves no item flagged. With 5 items and
     * a match at index 2, only item 2 ends up selected and all 5 are redrawn.
     */
    private fun updateSelection(selectedColor: ColorPresetItem) {
        attachedAdapter.items
            .forEach { it.isSelected = false }

        val index = attachedAdapter.items.indexOf(selectedColor)
        if (index == -1) return
        attachedAdapter.items[index].isSelected = true

        attachedAdapter.notifyItemRangeChanged(
            0,
            attachedAdapter.items.size
        )
    }

    /**
     * Empties the list and refills it, notifying the adapter after each step. A null selectedColor
     * returns before any selection is applied.
     */
    private fun updateUi(
        presets: List<ColorPresetItem>,
        selectedColor: ColorPresetItem?
    ) {
        attachedAdapter.items.clear()
        attachedAdapter.notifyDataSetChanged()
        attachedAdapter.items.addAll(presets)
        attachedAdapter.notifyItemRangeInserted(0, presets.size)
        updateSelection(selectedColor ?: return)
    }

    private fun bindViewState(state: ColorViewState) {
        updateUi(
            state.presets,
            state.selectedColor
        )
        state.selectedColor
            ?.let(::updateSelection)
    }
}
