/*
 * Shows the shared ColorViewModel's colours in a four-column grid and animates up to three
 * collapsible panels. bindViewState builds the adapter once, then resubmits state.selectedColors
 * on every state. selectPanel collapses each panel in use except the chosen one, expands that one
 * to its natural height and rotates the toggles to match. selectedIndex and targetIndex carry the
 * open panel between calls as positions among the panels in use. The first panel is always in use;
 * the second and third count only while their headers are visible.
 */
package com.lanrovo.videoeditor.ui.colors

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.colors.CustomColorsBinder
import animations.HeightAnimationListener
import colorui.ColorPanel
import colorui.ColorViewModel
import colorui.CustomColorSheet
import colorui.CustomColorsAdapter
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import app.binding.FragmentCustomColorsBinding
import functions.FragmentOwnerProducer
import interpolators.PanelInterpolator
import viewmodels.LazyViewModelInitializer

class CustomColorsFragment :
    BaseEditorFragment(R.layout.fragment_custom_colors) {

    val viewModel: ColorViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyViewModelInitializer(this, 10, FragmentOwnerProducer(12, this))
    )

    val binding by viewBinding(CustomColorsBinder)

    /**
     * Position of the open panel in the filtered list built by selectPanel, not a fixed panel
     * number. If a header's visibility changes between calls, the same value can point to a
     * different panel.
     */
    var selectedIndex = 0
    private var targetIndex = 0

    override fun onViewCreated(view: View, bundle: Bundle?) {
        viewModel
            .viewState
            .observe(
                viewLifecycleOwner,
                ::bindViewState
            )
    }

    private fun bindViewState(state: ColorViewState) {
        // The adapter and its 4-column grid are made for the first state, whose user's colours the sheet
        // shows; later states submit the project's colours.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = CustomColorsAdapter(CustomColorSheet(this, state))
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        }
        (binding.recyclerView.adapter as CustomColorsAdapter).submitList(state.selectedColors)
    }

    /**
     * Works on the binding passed in, which shadows the fragment's own binding property.
     */
    fun selectPanel(
        binding: FragmentCustomColorsBinding,
        panel: ColorPanel
    ) {
        val colorPicker = binding.colorPicker
        val secondPanel = binding.secondPanel
        val thirdPanel = binding.thirdPanel
        val views = arrayListOf<ViewGroup>(
            colorPicker,
            secondPanel,
            thirdPanel
        )
        val selectButtons = arrayListOf(
            binding.firstPanelToggle,
            binding.secondPanelToggle,
            binding.thirdPanelToggle
        )

        // A panel counts only while its header is shown. Removing the panel also removes its
        // toggle, so views and selectButtons stay index-aligned.
        if (binding.secondPanelHeader.visibility != View.VISIBLE) {
            views.removeAt(1)
            selectButtons.removeAt(1)
        }
        if (binding.thirdPanelHeader.visibility != View.VISIBLE) {
            views.remove(thirdPanel)
            selectButtons.remove(binding.thirdPanelToggle)
        }

        targetIndex = when (panel) {
            ColorPanel.FIRST -> views.indexOf(colorPicker)

            ColorPanel.SECOND -> views.indexOf(secondPanel)

            ColorPanel.THIRD -> views.indexOf(thirdPanel)
        }

        // Selecting the already open panel moves on to the next one
        if (selectedIndex == targetIndex) {
            // With three panels, reselecting open panel 2 gives 3, which is past the last index 2,
            // so it wraps to 0. With two panels, reselecting panel 1 likewise wraps to 0.
            targetIndex += 1
            if (targetIndex > views.size - 1)
                targetIndex = 0
        }

        for ((index, view) in views.withIndex()) {
            if (index != targetIndex) {
                // Collapse the panel down to zero height
                val collapseAnimator = ValueAnimator.ofInt(view.height, 0)
                // Each panel other than the target animates from its current height to 0 over 300
                // ms; a panel that is already collapsed animates from 0 to 0.
                collapseAnimator.addUpdateListener(HeightAnimationListener(9, view))
                collapseAnimator.interpolator = PanelInterpolator(1)
                collapseAnimator.duration = 300L
                collapseAnimator.start()

                // Its toggle rotates back to 0 degrees in half the panel's animation time.
                selectButtons[index].animate()
                    .setDuration(150L)
                    .rotation(0.0f)
                    .start()
            }
        }

        // Expand the target panel to its measured height
        val targetView = views[targetIndex]
        // Measuring with the exact current width and an unspecified height gives the full content
        // height, even while the panel is collapsed to 0.
        targetView.measure(
            View.MeasureSpec.makeMeasureSpec(targetView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = targetView.measuredHeight
        val startHeight = targetView.height
        // Made visible before the animation starts, so the growing height is drawn.
        targetView.visibility = View.VISIBLE
        val expandAnimator = ValueAnimator.ofInt(startHeight, measuredHeight)
        expandAnimator.addUpdateListener(HeightAnimationListener(8, targetView))
        expandAnimator.interpolator = PanelInterpolator(1)
        expandAnimator.duration = 300L
        expandAnimator.start()

        selectButtons[targetIndex].animate()
            .setDuration(150L)
            .rotation(180.0f)
            .start()
        // Stored last, so the next call compares against the panel just opened.
        selectedIndex = targetIndex
    }
}
