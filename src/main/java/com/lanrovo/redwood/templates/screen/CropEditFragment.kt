/*
 * Crop editing screen whose layout is supplied through the BaseFragment constructor and whose
 * views are reached through a delegated binding. On view creation it observes the crop view
 * model's area and wires six buttons to CropEditClickListener, each with its own index. It also
 * sets a touch listener on the crop image and builds a ScaleGestureDetector. The public mutable
 * fields keep image, view, crop and zoom values, starting at zero, empty or null.
 */
package com.lanrovo.redwood.templates.screen

import adjustments.ImageAdjustments
import android.graphics.Matrix
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import com.bumptech.glide.c_2
import com.lanrovo.redwood.templates.databinding.FragmentIntroCropEditBinding
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import app.ui.dialog.CallbackDispatcher
import dispatchers.LambdaDispatcher
import editorcore.EditorViewModel
import editorstate.CropViewModel
import app.editor.ScopedResolver
import app.callbacks2.CropEditClickListener
import app.callbacks2.CropScaleListener
import app.callbacks2.CropScreenIdProvider
import app.callback.ViewTouchListener

class CropEditFragment :
    BaseFragment(R.layout.fragment_intro_crop_edit) {

    var viewModel: EditorViewModel? = null

    /**
     * Unsynchronized lazy, resolved on the first read of value in onViewCreated; that read must
     * happen on the main thread.
     */
    private val cropViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ScopedResolver(this, ImageAdjustments(3, this), CropScreenIdProvider(this, 0), 15),
    )

    /**
     * Default synchronized lazy, exposed publicly; nothing in this class reads it.
     */
    val cropLazy = lazy(CropScreenIdProvider(this, 1))

    val binding: FragmentIntroCropEditBinding by c_2.v(this, FragmentIntroCropEditBinding::bind)
    var area: Area? = null
    var imagePath: String = ""
    var imageWidth = 0
    var imageHeight = 0
    var viewWidth = 0
    var viewHeight = 0
    var cropLeft = 0
    var cropTop = 0
    var zoomLevel = 0
    var scaleDetector: ScaleGestureDetector? = null
    /**
     * A val, so the same Matrix instance is kept for the fragment's lifetime while its contents
     * can change.
     */
    val imageMatrix = Matrix()

    /**
     * Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and added
     * again on the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (cropViewModel.value as CropViewModel).area.observe(
            viewLifecycleOwner,
            CallbackDispatcher(LambdaDispatcher(29, this), 26)
        )

        binding.backButton.setOnClickListener(CropEditClickListener(this, 5))
        binding.doneButton.setOnClickListener(CropEditClickListener(this, 0))
        binding.rotateButton.setOnClickListener(CropEditClickListener(this, 1))
        binding.flipButton.setOnClickListener(CropEditClickListener(this, 2))
        binding.zoomInButton.setOnClickListener(CropEditClickListener(this, 3))
        binding.zoomOutButton.setOnClickListener(CropEditClickListener(this, 4))
        // The touch listener is installed before scaleDetector is assigned on the next line, so
        // the detector field is still null at this point.
        binding.cropImageView.setOnTouchListener(ViewTouchListener(8, this))
        scaleDetector = ScaleGestureDetector(requireContext(), CropScaleListener(this, 0))
    }

    companion object
}
