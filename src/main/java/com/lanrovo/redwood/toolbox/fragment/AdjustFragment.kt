/*
 * Shows a list of adjustments with a centered slider and writes the resulting adjustment onto the
 * timeline. onCreateView inflates the layout and checks the required views one by one, throwing
 * with the name of the first one missing. onViewCreated wires the list adapter, whose item clicks
 * go to viewModel.select, attaches the slider listener and observes the view state to resubmit the
 * list. applyChanges builds one adjustment from the view model's current values, sets it on every
 * clip or every overlay depending on the selected item's type, then reassigns the timeline and
 * notifies observers.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.editor.adapters.AdjustListAdapter
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ToolBinding
import adjust.AdjustSliderListener
import com.lanrovo.design.CenterLayoutManager
import com.lanrovo.design.NestedScrollableHost
import com.lanrovo.redwood.toolbox.view.CenterSlider
import com.lanrovo.jalvomex.R
import extensions.dpToPx
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.timeline.Clip
import redwood.findClipById
import redwood.notifyObservers
import app.timeline.ImageOverlayTimelineItem
import viewmodel.AdjustViewModel

class AdjustFragment(toolType: Int) : ToolFragment(toolType) {
	/**
	 * The tool type reaches the view model through Koin parameters.
	 */
	val viewModel: AdjustViewModel by viewModel { parametersOf(toolType) }

	lateinit var binding: ToolBinding

	lateinit var adapter: AdjustListAdapter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_adjust, container, false)
		// missingId is moved forward before each lookup, so at the throw it names the first view
		// that was not found.
		var missingId = R.id.adjustRecycler
		val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.adjustRecycler)
		if (recycler != null) {
			missingId = R.id.centerSlider
			val slider = ViewBindings.findChildViewById<CenterSlider>(view, R.id.centerSlider)
			if (slider != null) {
				missingId = R.id.nestedScrollableHost
				if (ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.nestedScrollableHost) != null) {
					// The root must be a ConstraintLayout; the cast throws otherwise.
					val root = view as ConstraintLayout
					binding = ToolBinding(root, recycler, slider)
					return root
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		adapter = AdjustListAdapter(viewModel::select)

		// Lets the first and last items scroll to the center of the screen.
		val screenWidth = Resources.getSystem().displayMetrics.widthPixels
		// Uses the full display width from the system resources. Example: on a 1080 px wide screen
		// where 30.dpToPx() is 90 px, each side gets 540 - 90 = 450 px.
		val padding = (screenWidth / 2) - 30.dpToPx()
		val paddedRecycler = binding.first as RecyclerView
		paddedRecycler.setPadding(padding, paddedRecycler.paddingTop, padding, paddedRecycler.paddingBottom)

		val linearLayoutManager = CenterLayoutManager(requireContext())
		(binding.first as RecyclerView).apply {
			setHasFixedSize(true)
			layoutManager = linearLayoutManager
			adapter = this@AdjustFragment.adapter
			// With no item animator, list updates are applied without item animations.
			itemAnimator = null
		}

		// Each new view state replaces the adapter's list through bindState.
		viewModel.viewState.observe(viewLifecycleOwner, ::bindState)

		(binding.second as CenterSlider).setValueChangeListener(AdjustSliderListener(this))
	}

	private fun bindState(viewState: AdjustViewModel.ViewState) {
		adapter.submitList(viewState.adjustments)
	}

	override fun applyChanges() {
		val timelineManager = viewModel.timelineManager
		// The adjustment is built once and the same value is set on every item updated below.
		val adjustment = AdjustViewModel.buildAdjustment(viewModel.adjustments.value)

		val timeline = timelineManager.timeline

		val selectedClip = timelineManager.findClipById(viewModel.trackId)
		// Only the selected item's type picks the target set: a Clip updates all clips, an
		// ImageOverlayTimelineItem updates all overlays, and anything else, including null,
		// changes nothing.
		when (selectedClip) {
			is Clip -> {
				for (o in timeline.clips) o.setAdjustment(adjustment)
			}

			is ImageOverlayTimelineItem -> {
				// Each overlay is cast, so every overlay in the timeline must be an
				// ImageOverlayTimelineItem for this loop to finish.
				for (o in timeline.overlays) (o as ImageOverlayTimelineItem).setAdjustment(
					adjustment)
			}
		}

		// The timeline is assigned back to the manager before observers are notified of the
		// change.
		timelineManager.timeline = timeline
		timelineManager.notifyObservers()
	}
}
