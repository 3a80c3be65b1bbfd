/*
 * Shows the watermark media library as a bottom sheet that opens fully expanded, and sends each
 * media item the user picks to a Koin-provided view model. The dialog is built in onCreateDialog
 * and the layout is inflated and bound in onCreateView. Only after that does onViewCreated wire
 * the close button and the library view, so binding must be set before any listener reads it.
 */
package com.lanrovo.videoeditor.ui.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import databinding.FragmentWatermarkMediaLibBinding
import dialog.CustomBottomSheetDialog
import medialibrary.MediaLibraryType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Media library for adding/selecting a watermark.
 */
class WatermarkMediaLibFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentWatermarkMediaLibBinding
    private val viewModel: WatermarkMediaLibVM by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomBottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
            .apply {
                // The sheet view can be looked up only once the dialog is shown, so expansion
                // waits for the show listener; the ?.let skips it if no design_bottom_sheet view
                // is found.
                setOnShowListener {
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

    /**
     * Inflates with attachToRoot false, as a fragment's root view needs, and binds that same view
     * so binding is ready before onViewCreated runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_watermark_media_lib,
        container,
        false
    ).also { binding = FragmentWatermarkMediaLibBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.mediaLibraryCustomView.setClickListener { media -> viewModel.onMediaClicked(media) }
        binding.mediaLibraryCustomView.setType(MediaLibraryType.Watermark)
    }
}
