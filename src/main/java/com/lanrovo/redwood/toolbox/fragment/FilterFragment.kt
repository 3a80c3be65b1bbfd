/*
 * Presents filter groups and filter items in two lists with an intensity slider and applies the
 * chosen LUT filter to the selected track. onCreateView checks eleven required views in turn and
 * keeps eight of them, plus the root, in the binding. onViewCreated builds both adapters with
 * FilterItemClickListener codes, connects the slider, the original item and the item list's
 * scrolling to their listeners, and observes both the view state and viewModel.changes. Each
 * change emission calls applyChanges, which reads the group filter and intensity from the view
 * model and either clears the track's filter or sets a LutData for it.
 */
package com.lanrovo.redwood.toolbox.fragment

import adapters.FilterItemAdapter
import app.editor.adapters.FilterGroupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.TrimmerLayoutBinding
import app.ui.dispatch.OriginalFilterClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.lanrovo.design.CenterLayoutManager
import com.lanrovo.design.NestedScrollableHost
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.dispatch.FilterListScrollListener
import app.timeline.LutData
import redwood.setVideoFilter
import app.ui.dispatch.FilterItemClickListener
import app.ui.dispatch.FilterIntensityListener
import tools.SliderState
import app.ui.dispatch.FilterSliderTouchListener
import viewmodel.FilterViewModel

class FilterFragment(toolType: Int) : ToolFragment(toolType) {
	lateinit var binding: TrimmerLayoutBinding

	lateinit var groupAdapter: FilterGroupAdapter
	lateinit var itemAdapter: FilterItemAdapter
	/**
	 * Starts as SliderState.Up; no code in this class reassigns it.
	 */
	var sliderState = SliderState.Up
	/**
	 * Null until onViewCreated assigns the CenterLayoutManager used by itemRecycler.
	 */
	var layoutManager: CenterLayoutManager? = null
	var initialFlag: Boolean = true
	var isScrollingToGroup: Boolean = false

	val viewModel: FilterViewModel by viewModel { parametersOf(toolType) }

	override fun applyChanges() {
		val timelineManager = viewModel.timelineManager

		val selectedId = viewModel.trackId
		// The check below reads groupFilter.value again rather than using this local.
		val filter = viewModel.groupFilter.value
		// Without a LUT path the filter is removed from the track.
		if (viewModel.groupFilter.value?.filePath.isNullOrEmpty()) {
			timelineManager.setVideoFilter(selectedId, null)
		} else {
			// Reached only when filePath is non-empty, so filter is non-null here; a null
			// displayName gives an empty id, and the intensity is converted to Float.
			timelineManager.setVideoFilter(selectedId,
				LutData(
					id = filter!!.displayName.orEmpty(),
					intensity = viewModel.intensity.value.toFloat(),
					lutPath = filter.filePath
				)
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_filter, container, false)
		// missingId is advanced before each lookup, so the exception names the first view that was
		// not found.
		var missingId = R.id.border
		val border = ViewBindings.findChildViewById<View>(view, R.id.border)
		if (border != null) {
			missingId = R.id.groupRecycler
			val groupRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.groupRecycler)
			if (groupRecycler != null) {
				missingId = R.id.image
				// image, itemListParent and sliderLayout are only checked for presence and are not
				// kept in the binding.
				if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image) != null) {
					missingId = R.id.itemListParent
					if (ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.itemListParent) != null) {
						missingId = R.id.itemRecycler
						val itemRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemRecycler)
						if (itemRecycler != null) {
							missingId = R.id.name
							val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
							if (name != null) {
								missingId = R.id.originalItem
								val originalItem = ViewBindings.findChildViewById<LinearLayout>(view, R.id.originalItem)
								if (originalItem != null) {
									missingId = R.id.slider
									val slider = ViewBindings.findChildViewById<Slider>(view, R.id.slider)
									if (slider != null) {
										missingId = R.id.sliderCover
										val sliderCover = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sliderCover)
										if (sliderCover != null) {
											missingId = R.id.sliderLayout
											if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.sliderLayout) != null) {
												missingId = R.id.sliderValue
												val sliderValue = ViewBindings.findChildViewById<TextView>(view, R.id.sliderValue)
												if (sliderValue != null) {
													// This layout's root must be a LinearLayout, unlike
													// the ConstraintLayout roots of the other tools.
													val root = view as LinearLayout
													binding = TrimmerLayoutBinding(root, border, groupRecycler, itemRecycler,
														name, originalItem, slider, sliderCover, sliderValue)
													return root
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Code 0 marks clicks from the group list and 1 clicks from the item list.
		groupAdapter = FilterGroupAdapter(FilterItemClickListener(this, 0))
		itemAdapter = FilterItemAdapter(FilterItemClickListener(this, 1))

		binding.groupRecycler.apply {
			// Groups use a plain horizontal manager, while items use the centering manager stored
			// in the field.
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			adapter = groupAdapter
		}
		layoutManager = CenterLayoutManager(requireContext())
		binding.itemRecycler.apply {
			// The qualified this is needed because inside apply, layoutManager refers to the
			// RecyclerView's own property.
			layoutManager = this@FilterFragment.layoutManager
			itemAnimator = null
			adapter = itemAdapter
		}

		binding.slider.addOnChangeListener(FilterIntensityListener(this))
		binding.slider.setOnTouchListener(FilterSliderTouchListener(this))
		binding.originalItem.setOnClickListener(OriginalFilterClickListener(this))
		binding.itemRecycler.addOnScrollListener(FilterListScrollListener(this))

		viewModel.viewState.observe(viewLifecycleOwner, ::bindView)
		// Every emission reapplies the filter to the timeline while the view lifecycle is active.
		viewModel.changes.observe(viewLifecycleOwner) { applyChanges() }
	}

	private fun bindView(viewState: FilterViewModel.ViewState) {
		// Both lists are resubmitted from each new state, even when only one of them changed.
		groupAdapter.submitList(viewState.groups)
		itemAdapter.submitList(viewState.items)
	}
}
