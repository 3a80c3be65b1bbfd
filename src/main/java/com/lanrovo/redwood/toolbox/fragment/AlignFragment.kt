/*
 * Lets the user pick center, left or right alignment from three tappable frames and marks the
 * current one as selected. onCreateView inflates the layout and checks each of six required views
 * in turn, throwing with the first missing view's resource name. onViewCreated gives each frame an
 * AlignClickListener with its own code and observes the view model's alignment. bindView then sets
 * isSelected on the frame that matches the observed TextAlignment.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.toolbox.databinding.FragmentAlignBinding
import com.lanrovo.redwood.core.TextAlignment
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbox.listeners.AlignClickListener
import app.toolbox.viewmodel.AlignViewModel

class AlignFragment(toolType: Int) : ToolFragment(toolType) {
	val viewModel: AlignViewModel by viewModel { parametersOf(toolType) }

	lateinit var binding: FragmentAlignBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_align, container, false)
		// missingId is advanced before each lookup, so the exception names the first view that was
		// not found.
		var missingId = R.id.alignCenter
		val alignCenter = ViewBindings.findChildViewById<FrameLayout>(view, R.id.alignCenter)
		if (alignCenter != null) {
			missingId = R.id.alignLeft
			val alignLeft = ViewBindings.findChildViewById<FrameLayout>(view, R.id.alignLeft)
			if (alignLeft != null) {
				missingId = R.id.alignRight
				val alignRight = ViewBindings.findChildViewById<FrameLayout>(view, R.id.alignRight)
				if (alignRight != null) {
					missingId = R.id.imageAlignCenter
					val imageAlignCenter = ViewBindings.findChildViewById<ImageView>(view, R.id.imageAlignCenter)
					if (imageAlignCenter != null) {
						missingId = R.id.imageAlignLeft
						val imageAlignLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.imageAlignLeft)
						if (imageAlignLeft != null) {
							missingId = R.id.imageAlignRight
							val imageAlignRight = ViewBindings.findChildViewById<ImageView>(view, R.id.imageAlignRight)
							if (imageAlignRight != null) {
								// The root must be a ConstraintLayout; the cast throws otherwise.
								val root = view as ConstraintLayout
								binding = FragmentAlignBinding(root, alignCenter, alignLeft, alignRight,
									imageAlignCenter, imageAlignLeft, imageAlignRight)
								return root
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
		// Each frame gets a distinct listener code: 0 for center, 1 for left, 2 for right.
		with(binding) {
			(alignCenter as FrameLayout).setOnClickListener(AlignClickListener(this@AlignFragment, 0))
			(alignLeft as FrameLayout).setOnClickListener(AlignClickListener(this@AlignFragment, 1))
			(alignRight as FrameLayout).setOnClickListener(AlignClickListener(this@AlignFragment, 2))
		}

		// The observer runs on each new alignment while the view lifecycle is active.
		viewModel.viewState.observe(viewLifecycleOwner, ::bindView)
	}

	/**
	 * Each frame is compared with a different TextAlignment, so at most one is selected; any other
	 * value leaves all three unselected.
	 */
	private fun bindView(someAlignment: TextAlignment) {
		with(binding) {
			(alignCenter as FrameLayout).isSelected = someAlignment == TextAlignment.Center
			(alignLeft as FrameLayout).isSelected = someAlignment == TextAlignment.Left
			(alignRight as FrameLayout).isSelected = someAlignment == TextAlignment.Right
		}
	}
}
