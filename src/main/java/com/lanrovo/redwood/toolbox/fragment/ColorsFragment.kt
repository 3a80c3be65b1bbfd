/*
 * Shows a list of colors plus a color picker and hands a picked color to the view model.
 * onCreateView checks four required views in turn and stores the picker as binding.first and the
 * list as binding.second. onViewCreated sets up the list with a ColorItemClickListener and
 * observes the view state, which fills the list only once. onBackPressed consumes the back press
 * while the picker is visible: it sends the picker's hex color to the view model as a ColorRawItem
 * and hides the picker.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.editor.adapters.ColorListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ToolBinding
import com.lanrovo.design.CenterLayoutManager
import com.lanrovo.design.NestedScrollableHost
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.jalvomex.R
import app.toolbox.ColorRawItem
import app.ui.dispatch.ColorItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodel.ColorsViewModel

class ColorsFragment(toolType: Int) : ToolFragment(toolType) {
	val viewModel: ColorsViewModel by viewModel { parametersOf(toolType) }

	lateinit var binding: ToolBinding

	lateinit var adapter: ColorListAdapter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val view = inflater.inflate(R.layout.fragment_colors, container, false)
		// missingId is advanced before each lookup, so the exception names the first view that was
		// not found.
		var missingId = R.id.colorLayout
		if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.colorLayout) != null) {
			missingId = R.id.colorPicker
			val picker = ViewBindings.findChildViewById<RedwoodColorPicker>(view, R.id.colorPicker)
			if (picker != null) {
				missingId = R.id.colorRecycler
				val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.colorRecycler)
				if (recycler != null) {
					missingId = R.id.nestedScrollableHost
					if (ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.nestedScrollableHost) != null) {
						val root = view as ConstraintLayout
						// The picker goes in the first slot and the recycler in the second, the
						// reverse of AdjustFragment; the casts below rely on this order.
						binding = ToolBinding(root, picker, recycler)
						return root
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		adapter = ColorListAdapter(ColorItemClickListener(this))

		val linearLayoutManager = CenterLayoutManager(requireContext())
		(binding.second as RecyclerView).apply {
			setHasFixedSize(true)
			layoutManager = linearLayoutManager
			adapter = this@ColorsFragment.adapter
			itemAnimator = null
		}

		viewModel.viewState.observe(viewLifecycleOwner, ::bindView)
	}

	private fun bindView(viewState: ColorsViewModel.ViewState) {
		// Once the adapter holds items, later states are ignored; an empty colorItems leaves it
		// empty, so the next state is submitted instead.
		if (adapter.list.isEmpty()) adapter.submitList(viewState.colorItems)
	}

	override fun onBackPressed(): Boolean {
		// Returns true when the picker was visible so the press is consumed here; otherwise
		// returns false and leaves the press unhandled.
		if ((binding.first as RedwoodColorPicker).visibility == View.VISIBLE) {
			val color = (binding.first as RedwoodColorPicker).hexColor
			val colorItem = ColorRawItem(color)
			viewModel.updateColor(colorItem)
			(binding.first as RedwoodColorPicker).visibility = View.GONE
			return true
		}
		return false
	}
}
