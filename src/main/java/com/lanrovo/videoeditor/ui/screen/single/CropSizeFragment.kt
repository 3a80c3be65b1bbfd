/*
 * Shows three crop size rows and gives each a CropSizeClickListener built from this fragment and
 * an index: first row 1, second row 0, third row 2.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.CropSizeBindingFunction
import app.ui.listeners.CropSizeClickListener
import app.ui2.GenAiScreens
import app.coroutine.DelegatingFunctionRef
import com.lanrovo.jalvomex.R

class CropSizeFragment : Fragment(R.layout.fragment_crop_size) {

    private val binding by GenAiScreens.viewBindingOf(this, CropSizeBindingFunction)
    /**
     * Nullable hooks the host assigns, one for each size option; nothing in this class calls them
     * directly.
     */
    var squareSizeOption: DelegatingFunctionRef? = null
    var originalSizeOption: DelegatingFunctionRef? = null
    var customSizeOption: DelegatingFunctionRef? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.thirdRow.setOnClickListener(CropSizeClickListener(this, 2))
        binding.firstRow.setOnClickListener(CropSizeClickListener(this, 1))
        binding.secondRow.setOnClickListener(CropSizeClickListener(this, 0))
    }
}
