/*
 * Builds a tool panel that lists transitions in a recycler, with two tab labels, a "none" element
 * and a slider whose value is also shown as text. onCreateView inflates the layout, checks each
 * needed child in turn and wraps them in a binding. onViewCreated then wires the adapter, the
 * scroll, slider and click listeners, and starts observing the view model built with this tool's
 * id. Each new view state goes to bindView, which refills the list and updates the slider, its
 * label and the none marker, while the direction field decides whether a state may move the
 * slider.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.editor.adapters.TransitionListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.dispatch.TransitionItemClickListener
import com.google.android.material.slider.Slider
import com.lanrovo.design.CenterLayoutManager
import com.lanrovo.jalvomex.R
import databinding.ChangeFontScaleDialogBinding
import app.ui.dispatch.TransitionSliderTouchListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.dispatch.TransitionListScrollListener
import app.ui.dispatch.TransitionSliderListener
import app.ui.dispatch.TransitionClickListener
import toolbox.TransitionDirection
import toolbox.TransitionInitializer
import toolbox.TransitionScroller
import viewmodels.MusicUiState

class TransitionFragment(toolId: Int) : ToolFragment(toolId) {
    /**
     * Created on first access through Koin, with the tool id passed as its construction parameter.
     */
    val viewModel: MusicUiState by viewModel { parametersOf(toolId) }
    lateinit var adapter: TransitionListAdapter
    lateinit var binding: ChangeFontScaleDialogBinding
    /**
     * Starts as Up; bindView writes the state's slider value into the slider only while this is
     * Up, so any other value leaves the slider where it is.
     */
    var direction = TransitionDirection.Up
    /**
     * Each of these is computed once, on first access, by an initializer given this fragment and
     * its own index of 0, 1 or 2.
     */
    val basicTabLazy = lazy(TransitionInitializer<Int>(this, 0))
    val effectsTabLazy = lazy(TransitionInitializer<Int>(this, 1))
    val sliderLazy = lazy(TransitionInitializer<TransitionScroller>(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // machinery adds the returned view.
        val view = inflater.inflate(R.layout.fragment_transitiont, container, false)
        // Id of the view being looked up, named in the error if it is missing
        var missingId = R.id.basicTab
        // Each view is looked up only after the previous one was found, and missingId always holds
        // the id being looked up, so any failure names the first missing view.
        val basicTab = ViewBindings.findChildViewById<TextView>(view, R.id.basicTab)
        if (basicTab != null) {
            missingId = R.id.effectsTab
            val effectsTab = ViewBindings.findChildViewById<TextView>(view, R.id.effectsTab)
            if (effectsTab != null) {
                missingId = R.id.noneElement
                val noneElement = ViewBindings.findChildViewById<FrameLayout>(view, R.id.noneElement)
                if (noneElement != null) {
                    missingId = R.id.slider
                    val slider = ViewBindings.findChildViewById<Slider>(view, R.id.slider)
                    if (slider != null) {
                        missingId = R.id.sliderCover
                        val sliderCover = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sliderCover)
                        if (sliderCover != null) {
                            missingId = R.id.sliderLayout
                            // sliderLayout and tabs are only checked for presence; the binding
                            // keeps no reference to them.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.sliderLayout) != null) {
                                missingId = R.id.sliderValue
                                val sliderValue = ViewBindings.findChildViewById<TextView>(view, R.id.sliderValue)
                                if (sliderValue != null) {
                                    missingId = R.id.tabs
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.tabs) != null) {
                                        missingId = R.id.transitionRecycler
                                        val transitionRecycler =
                                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.transitionRecycler)
                                        if (transitionRecycler != null) {
                                            // The cast assumes the layout's top element is a
                                            // ConstraintLayout; any other type throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            val root = view as ConstraintLayout
                                            binding = ChangeFontScaleDialogBinding(
                                                root, basicTab, effectsTab, noneElement,
                                                slider, sliderCover, sliderValue, transitionRecycler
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
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The adapter has to exist before bindView runs, and it does, because observing starts
        // only at the end of this method.
        adapter = TransitionListAdapter(TransitionItemClickListener(this))
        binding.transitionRecycler.layoutManager = CenterLayoutManager(requireContext())
        binding.transitionRecycler.adapter = adapter
        // With no item animator, list changes from submitList appear without change animations.
        binding.transitionRecycler.itemAnimator = null

        binding.transitionRecycler.addOnScrollListener(TransitionListScrollListener(this))
        binding.slider.addOnChangeListener(TransitionSliderListener(this))
        binding.slider.setOnTouchListener(TransitionSliderTouchListener(this))
        // The index tells the three click targets apart: basic tab 1, effects tab 2, none element
        // 0.
        binding.basicTab.setOnClickListener(TransitionClickListener(this, 1))
        binding.effectsTab.setOnClickListener(TransitionClickListener(this, 2))
        binding.noneElement.setOnClickListener(TransitionClickListener(this, 0))
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed and
        // bindView never touches a binding from a dead view.
        viewModel.viewState.observe(viewLifecycleOwner, ::bindView)
    }

    /**
     * Shows the transitions with the one set, its length ("0.5s") and, while the slider is not held,
     * the slider at its share; "none" is marked when no transition is set.
     */
    private fun bindView(viewState: MusicUiState.ViewState) {
        adapter.submitList(viewState.items)
        binding.sliderValue.text = "${viewState.duration}s"
        if (direction == TransitionDirection.Up) {
            binding.slider.value = viewState.sliderValue
        }
        // Any selected item means a transition is set, so the none element gets the plain
        // background and the cover over the slider is hidden; the return skips the none styling
        // below.
        if (viewState.items.any { it.isSelected }) {
            binding.noneElement.setBackgroundResource(R.drawable.item_background)
            binding.sliderCover.visibility = View.GONE
            return
        }
        // With nothing selected, the none element is highlighted and the cover is shown over the
        // slider.
        binding.noneElement.setBackgroundResource(R.drawable.radius_background_violet)
        binding.sliderCover.visibility = View.VISIBLE
    }
}
