package com.lanrovo.feature.tts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import app.tts.ui.TtsViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import sheet.StyledSheetDialog

class TTSFragment : BottomSheetDialogFragment() {
    private val genreSheetBehavior by lazy { TtsViewModelProvider() }
    private val ttsViewModel by lazy { TtsViewModelProvider() }
    /**
     * The custom dialog gives the sheet its custom style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StyledSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            // Open the sheet fully as soon as it is shown
            setOnShowListener {
                // If the sheet container is not found, the sheet keeps its default state.
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The Compose view built here disposes its composition along with the fragment's view
        // lifecycle.
        return content {
            TtsContent(this@TTSFragment)
        }
    }
}
