/*
 * Shows a bottom sheet for adding, removing and confirming a watermark, with preview images loaded
 * by Coil. onCreateView binds the layout by hand into an AdjustItemBinding. onViewCreated routes
 * each button to a WatermarkDialogAction with its own code and then loads the pictures. thumbUrl
 * and imageUrl are read only in onViewCreated, so a caller must set them before the view is
 * created for the images to appear.
 */
package com.lanrovo.videoeditor.ui.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.lanrovo.jalvomex.R
import app.callbacks2.FragmentActionFunction
import app.editor.state.WatermarkDialogAction
import sheets.CancelableDialog
import viewhelpers.AppHelpersView
import previewactions.ViewModelFactoryLambda
import watermarkbinding.AdjustItemBinding

class WatermarkDialog : BottomSheetDialogFragment() {
    val viewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 29, WatermarkDialogAction(this, 0)))

    var actionCallback: FragmentActionFunction? = null
    private lateinit var binding: AdjustItemBinding
    /**
     * Read once in onViewCreated. Changes made after that point are not reflected on screen.
     */
    var thumbUrl: String? = null
    var imageUrl: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CancelableDialog(requireContext(), R.style.CustomBottomSheetDialog)
        // expand is called on every show, not just the first one.
        dialog.setOnShowListener { dialog.expand() }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand; missingId names the first view that is not found
        val view = inflater.inflate(R.layout.dialog_custom_watermark, container, false)
        // Example: if progressBar is absent, missingId has moved from addWatermark past doneButton
        // to R.id.progressBar, and the exception below names it. watermarkLabel is only checked
        // for presence and is not stored in the binding.
        var missingId = R.id.addWatermark
        val addWatermark = AppHelpersView.findChildViewById<MaterialButton>(view, R.id.addWatermark)
        if (addWatermark != null) {
            // The cast runs only after the first view is found. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.doneButton
            val doneButton = AppHelpersView.findChildViewById<TextView>(view, R.id.doneButton)
            if (doneButton != null) {
                missingId = R.id.progressBar
                val progressBar = AppHelpersView.findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.removeWatermark
                    val removeWatermark =
                        AppHelpersView.findChildViewById<MaterialButton>(view, R.id.removeWatermark)
                    if (removeWatermark != null) {
                        missingId = R.id.watermarkBackThumb
                        val watermarkBackThumb =
                            AppHelpersView.findChildViewById<ImageView>(view, R.id.watermarkBackThumb)
                        if (watermarkBackThumb != null) {
                            missingId = R.id.watermarkImage
                            val watermarkImage =
                                AppHelpersView.findChildViewById<ImageView>(view, R.id.watermarkImage)
                            if (watermarkImage != null) {
                                missingId = R.id.watermarkLabel
                                if (AppHelpersView.findChildViewById<TextView>(view, R.id.watermarkLabel) != null) {
                                    binding = AdjustItemBinding(
                                        root, addWatermark, doneButton, progressBar,
                                        removeWatermark, watermarkBackThumb, watermarkImage
                                    )
                                    return root
                                }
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
        // Each tap builds a fresh WatermarkDialogAction for this dialog and invokes it at once.
        // Add uses code 1, remove uses 2 and done uses 3.
        binding.addWatermark.setOnClickListener { WatermarkDialogAction(this, 1).invoke() }

        binding.removeWatermark.setOnClickListener { WatermarkDialogAction(this, 2).invoke() }

        binding.doneButton.setOnClickListener { WatermarkDialogAction(this, 3).invoke() }

        // When thumbUrl is null, nothing is loaded, even if imageUrl is set. Otherwise the
        // thumbnail goes into watermarkImage first.
        thumbUrl?.let {
            binding.watermarkImage.load(it)

            // The sheet's background picture. imageUrl!! throws NullPointerException if only thumbUrl
            // was set.
            binding.watermarkBackThumb.load(imageUrl!!)
        }
    }
}
