/*
 * Builds the motion tool page: onCreateView inflates fragment_motion, checks each required child
 * in turn and stores them in a FragmentMotionBinding. onViewCreated then connects the recycler,
 * slider, three tab labels and the "none" box to listener objects that are each handed this
 * fragment. From then on, display is driven only by the view model's motionState: each ViewState
 * goes through bindView, which refills the list, scrolls it, formats the length text and marks or
 * clears "none". Because binding and adapter are lateinit, onCreateView and then onViewCreated
 * must run before applyTabColors or bindView is used.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.editor.adapters.MotionListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.dispatch.MotionItemClickListener
import com.google.android.material.slider.Slider
import com.lanrovo.design.CenterLayoutManager
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.databinding.FragmentMotionBinding
import app.ui.dispatch.MotionPageResolver
import app.ui.dispatch.MotionClickListener
import app.ui.dispatch.MotionColorProvider
import app.ui.dispatch.MotionSliderListener
import toolboxui.ToolDirection
import app.ui.dispatch.MotionSliderTouchListener
import com.lanrovo.redwood.toolbox.viewmodel.MotionViewModel
import viewmodels.MotionTab

/**
 * toolId goes both to ToolFragment and to the resolver that creates the view model.
 */
class MotionFragment(
    toolId: Int
) : ToolFragment(toolId) {
    /**
     * Assigned only at the end of onCreateView once every required view is found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMotionBinding
    /**
     * Created in onViewCreated before motionState is observed, so bindView always has an adapter
     * to submit to.
     */
    lateinit var adapter: MotionListAdapter
    /**
     * Resolved on first access without locking, so it must first be touched on one thread; here
     * that is the observe call in onViewCreated.
     */
    val viewModel: MotionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        MotionPageResolver(this, toolId)
    )
    /**
     * Both colors are resolved lazily, on the first applyTabColors call, from the provider with
     * index 0 (selected) and 1 (unselected).
     */
    private val selectedColor: Int by lazy(MotionColorProvider(this, 0))
    private val unselectedColor: Int by lazy(MotionColorProvider(this, 1))
    /**
     * Only while this is Up does bindView write the model's value into the slider; any other value
     * leaves the slider where it is.
     */
    var direction = ToolDirection.Up

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_motion, container, false)
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the throw at the end names exactly that view.
        var missingId = R.id.motion_in_text
        val motionInText = ViewBindings.findChildViewById<TextView>(view, R.id.motion_in_text)
        if (motionInText != null) {
            missingId = R.id.motion_loop_text
            val motionLoopText = ViewBindings.findChildViewById<TextView>(view, R.id.motion_loop_text)
            if (motionLoopText != null) {
                missingId = R.id.motion_out_text
                val motionOutText = ViewBindings.findChildViewById<TextView>(view, R.id.motion_out_text)
                if (motionOutText != null) {
                    missingId = R.id.none_element_layout
                    val noneElementLayout =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.none_element_layout)
                    if (noneElementLayout != null) {
                        missingId = R.id.slider
                        val slider = ViewBindings.findChildViewById<Slider>(view, R.id.slider)
                        if (slider != null) {
                            missingId = R.id.slider_cover_layout
                            val sliderCoverLayout =
                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.slider_cover_layout)
                            if (sliderCoverLayout != null) {
                                missingId = R.id.slider_layout
                                // slider_layout and tabs are only checked for presence; they are
                                // not passed into the binding.
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.slider_layout) != null) {
                                    missingId = R.id.slider_value_text
                                    val sliderValueText =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.slider_value_text)
                                    if (sliderValueText != null) {
                                        missingId = R.id.tabs
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabs) != null) {
                                            missingId = R.id.transition_recycler
                                            val transitionRecycler =
                                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.transition_recycler)
                                            if (transitionRecycler != null) {
                                                // The layout root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = FragmentMotionBinding(
                                                    root,
                                                    motionInText,
                                                    motionLoopText,
                                                    motionOutText,
                                                    noneElementLayout,
                                                    slider,
                                                    sliderCoverLayout,
                                                    sliderValueText,
                                                    transitionRecycler
                                                )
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
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MotionListAdapter(MotionItemClickListener(this))

        binding.transitionRecycler.layoutManager =
            CenterLayoutManager(requireContext())
        binding.transitionRecycler.adapter = adapter
        // With no item animator, rows that change on each submitList are redrawn without change
        // animations.
        binding.transitionRecycler.itemAnimator = null

        // The change listener and the touch listener both get this fragment, so they can reach its
        // state such as direction.
        binding.slider.addOnChangeListener(MotionSliderListener(this))
        binding.slider.setOnTouchListener(MotionSliderTouchListener(this))

        // The same listener class serves four targets, told apart by the index 0 to 3 given to
        // each.
        binding.motionInText.setOnClickListener(MotionClickListener(this, 0))
        binding.motionLoopText.setOnClickListener(MotionClickListener(this, 1))
        binding.motionOutText.setOnClickListener(MotionClickListener(this, 2))

        (binding.noneElementLayout as FrameLayout).setOnClickListener(MotionClickListener(this, 3))

        // Bound to the view lifecycle, so updates stop when the view is destroyed and the current
        // state is delivered again to a new view.
        viewModel.motionState.observe(viewLifecycleOwner, ::bindView)
    }

    // Resets all three tabs to the unselected color, then highlights the given one.
    fun applyTabColors(tab: MotionTab) {
        binding.motionInText.setTextColor(unselectedColor)
        binding.motionLoopText.setTextColor(unselectedColor)
        binding.motionOutText.setTextColor(unselectedColor)
        // Chooses by ordinal, e.g. ordinal 1 recolours motionLoopText; an ordinal above 2 throws
        // NoWhenBranchMatchedException after all three labels were already reset.
        when (tab.ordinal) {
            0 -> binding.motionInText
            1 -> binding.motionLoopText as TextView
            2 -> binding.motionOutText as TextView
            else -> throw NoWhenBranchMatchedException()
        }.setTextColor(selectedColor)
    }

    /**
     * Shows the tab's motions with the layer's, scrolled to it (else to the start), its length
     * ("0.5s", or the loop's repeats) and, while the slider is not held, the slider at its share;
     * "none" is marked when the tab has no motion.
     */
    private fun bindView(state: MotionViewModel.ViewState) {
        val items = state.items
        adapter.submitList(items)
        // indexOfFirst gives -1 when nothing is selected, e.g. items [a, b*, c] scroll to 1 while
        // [a, b, c] scroll to 0.
        val selectedIndex = items.indexOfFirst { it.isSelected }
        binding.transitionRecycler.smoothScrollToPosition(if (selectedIndex != -1) selectedIndex else 0)
        (binding.sliderValueText as TextView).text =
            if (state.mode == MotionTab.Loop) state.duration.toInt().toString() else "${state.duration}s"
        // Skipping the write while direction is not Up keeps a model update from moving the slider
        // under the user's finger.
        if (direction == ToolDirection.Up) {
            binding.slider.value = state.sliderValue
        }
        // With a selected item the "none" box gets the plain item background and the cover over
        // the slider is removed; otherwise the box turns violet and the cover is shown.
        if (items.any { it.isSelected }) {
            (binding.noneElementLayout as FrameLayout).setBackgroundResource(R.drawable.item_background)
            (binding.sliderCoverLayout as FrameLayout).visibility = View.GONE
            return
        }
        (binding.noneElementLayout as FrameLayout).setBackgroundResource(R.drawable.radius_background_violet)
        (binding.sliderCoverLayout as FrameLayout).visibility = View.VISIBLE
    }
}
