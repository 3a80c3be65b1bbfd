/*
 * Lets the user pick where text sits in a scene. Which position cells show depends on the
 * AvailableTextPosition argument that invoke stores. Taps on topLeft and bottomLeft go to
 * TextPositionClickListener with the positions, this fragment and index 0 or 1. A tap on
 * bottomRight asks screenViewModel to sync with 5. highlightSelectedPosition sets each child of
 * topRight back to the grey ripple, then marks the given layout blue.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import app.ui.listeners.TextPositionClickListener
import common.viewBinding
import com.lanrovo.design.databinding.FragmentTextPositionBinding
import com.lanrovo.videoeditor.data.AvailableTextPosition
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import com.lanrovo.jalvomex.R

/**
 * Instances should come from invoke, which always puts the positions argument.
 */
class TextPositionFragment constructor() :
    ScreenEditTabFragment(R.layout.fragment_text_position) {
    /**
     * Must equal the literal key that invoke writes.
     */
    private val positionsKey = "available_positions"

    //region Views
    val binding by viewBinding(FragmentTextPositionBinding::bind)
    //endregion

    fun highlightSelectedPosition(linearLayout: LinearLayout) = with(binding) {
        // Only topRight's children are reset. A layout passed in from elsewhere keeps any old
        // background on the other cells.
        topRight.apply {
            for (i in 0 until childCount) {
                getChildAt(i).setBackgroundResource(R.drawable.ripple_effect_rectangl_grey)
            }
        }

        linearLayout.setBackgroundResource(R.drawable.shape_blue_rect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast fails if the fragment was built without invoke and the argument is missing.
        val positions = requireArguments().get(positionsKey) as AvailableTextPosition

        // LEFT_RIGHT leaves visibility as inflated. RIGHT hides topLeft and shows both bottom
        // cells. ALL shows all three.
        when (positions) {
            AvailableTextPosition.LEFT_RIGHT -> Unit
            AvailableTextPosition.RIGHT -> {
                binding.topLeft.isGone = true
                binding.bottomLeft.isGone = false
                binding.bottomRight.isGone = false
            }

            AvailableTextPosition.ALL -> {
                binding.topLeft.isGone = false
                binding.bottomLeft.isGone = false
                binding.bottomRight.isGone = false
            }
        }

        screenViewModel.projectDataFlow.observe(viewLifecycleOwner, ::bindScreenState)

        binding.topLeft.setOnClickListener(TextPositionClickListener(positions, this, 0))

        binding.bottomLeft.setOnClickListener(TextPositionClickListener(positions, this, 1))

        binding.bottomRight.setOnClickListener { screenViewModel.requestSync(5) }
    }

    companion object {
        operator fun invoke(availablePositions: AvailableTextPosition): TextPositionFragment {
            val args = Bundle().apply { putSerializable("available_positions", availablePositions) }
            return TextPositionFragment().apply { arguments = args }
        }
    }
}
