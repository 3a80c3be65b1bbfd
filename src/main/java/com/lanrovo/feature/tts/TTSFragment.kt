package com.lanrovo.feature.tts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.fragments.content
import app.tts.ui.TtsViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import sheet.StyledSheetDialog
import android.content.Intent
import androidx.core.os.bundleOf
import app.generation.target.GeneratedTTSResult
import app.navigation.api.AuthNavigation
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import com.lanrovo.myprofile.ui.WebViewsActivity

class TTSFragment : BottomSheetDialogFragment() {
    private val genreSheetBehavior by lazy { TtsViewModelProvider(this, 0)() as AuthNavigation }
    private val ttsViewModel by lazy { TtsViewModelProvider(this, 1)() as PaywallNavigator }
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

    /** Closes the screen: the sheet's dialog, or the fragment where its host embeds it. */
    fun closeFragment() {
        dismiss()
    }

    /** Hands the speech made to the caller ("TTSFragmentRequestKey", the speech under "TTSFragmentResponseKey") and closes. */
    fun handleResult(result: GeneratedTTSResult) {
        parentFragmentManager.setFragmentResult("TTSFragmentRequestKey", bundleOf("TTSFragmentResponseKey" to result))
        closeFragment()
    }

    /** Opens the help and support page (TtsHelpAction's first variant). */
    fun openHelp() {
        val intent = Intent(requireActivity(), WebViewsActivity::class.java)
        intent.putExtra("more_page_key", "Help and Support")
        startActivity(intent)
    }

    /** Opens the sign-in screens. */
    fun openAuth() {
        genreSheetBehavior.launchAuth(requireContext())
    }

    /** Opens the paywall with [analyticsData] (where from and why), as DispatchFunction's case 27 does. */
    fun openPaywall(analyticsData: PaywallAnalyticsData) {
        ttsViewModel.openPaywall(requireActivity(), analyticsData = analyticsData)
    }
}
