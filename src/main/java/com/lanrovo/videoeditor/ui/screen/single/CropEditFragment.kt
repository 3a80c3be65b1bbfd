/*
 * Crop screen for the current area of the shared editor view model. It tracks the area's media
 * path, records where a touch on the crop view starts and moves, and pinch-zooms the image between
 * fixed limits. Touch events reach a ScaleGestureDetector first, and its listener scales both a
 * matrix and the image view. Confirm snapshots brightness, contrast and saturation into a
 * ColorFilters value, while back defers to the activity.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.graphics.Matrix
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.editor.EditorViewModel
import app.editor.project.DialogActions
import com.bumptech.glide.c_2
import ui.binding.FragmentCropEditBinding
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.jalvomex.R
import app.widget.SwitchingDrawable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import progress.MaterialLoadingProgressDrawable

class CropEditFragment : BaseFragment(R.layout.fragment_crop_edit) {

    // region Variables
    private val viewModelLazy by sharedViewModel<EditorViewModel>()

    /**
     * Read on the first getDuration call; requireArguments throws without a bundle, and getLong
     * gives 0 when the key is missing.
     */
    private val durationLazy = lazy {
        requireArguments().getLong("duration")
    }

    fun getDuration(): Long {
        return durationLazy.value
    }

    lateinit var imageActionConsumer: DialogActions

    private var area: Area? = null


    private var startX = 0
    private var startY = 0
    private var endX = 0
    private var endY = 0
    private var cropLeft = 0
    private var cropTop = 0
    private var cropRight = 0

    private var colorFilters: ColorFilters? = null

    private var scaleDetector: ScaleGestureDetector? = null


    private var imagePath = ""

    private val binding: FragmentCropEditBinding by c_2.v(this, FragmentCropEditBinding::bind)
    private val imageMatrix = Matrix()

    private var brightness = 1.0
    private var contrast = 1.0
    private var saturation = 1.0
    fun applyColorFilters() {
        // Argument order is brightness, saturation, contrast, then three zeros.
        colorFilters = ColorFilters(brightness, saturation, contrast, 0.0, 0.0, 0.0)

    }

    // endregion

    /*
    Methods
    */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission re-reads the current area; when there is none, the previous path and area
        // stay.
        viewModelLazy.data.observe(viewLifecycleOwner) {
            viewModelLazy.getCurrentArea()?.let { currentArea ->
                imagePath = currentArea.localMediaPath
                area = currentArea
            }
        }

        binding.backButton.setOnClickListener {

            requireActivity().onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            applyColorFilters()
        }

        val colorFill = resources.getColor(R.color.colorAddImageSpinner, null)
        val progressBg = resources.getColor(R.color.colorCropBackground, null)
        val progressDrawable = MaterialLoadingProgressDrawable(8).apply {
            spinnerColor = colorFill
            backgroundColor = progressBg
            strokeWidth = 10
        }
        binding.cropContainer.background = SwitchingDrawable(progressDrawable)
        // Returning true consumes every event so this view receives the whole gesture; touch
        // positions are recorded and events are passed to the scale detector.
        binding.cropView.setOnTouchListener { _, event ->
            scaleDetector?.onTouchEvent(event)

            // Compares the raw action, so a second finger's down and up events match neither
            // branch and only reach the scale detector.
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    startX = event.x.toInt()
                    startY = event.y.toInt()

                    // The crop's top-left corner is the touch-down point.
                    cropTop = startY
                    cropLeft = startX
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x
                    val moveY = event.y

                    endX = moveX.toInt()
                    endY = moveY.toInt()

                }

            }


            true
        }

        // Blocks swiping, so pages change only from code.
        binding.viewPager.isUserInputEnabled = false

        scaleDetector = ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                // currentScale starts at 1.0, below minScale, so the first pinch-in snaps straight
                // to 1.05.
                private val minScale = 1.05f
                private val maxScale = 5.0f
                private var currentScale = 1.0f

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    var scale = detector.scaleFactor

                    // Needs the image view to hold a drawable. currentWidth cancels out of every
                    // check below, so the limits compare currentScale times scale with minScale
                    // and maxScale directly.
                    val currentWidth =
                        binding.imageView.drawable.toBitmap().width * binding.imageView.scaleX

                    // Clamps a shrink: with currentScale 1.2 and scale 0.8, the product 0.96 is
                    // below 1.05, so scale becomes 1.05 / 1.2 = 0.875 and currentScale lands on
                    // 1.05.
                    if (currentWidth * currentScale * scale <= currentWidth * minScale && scale < 1) {
                        val grownScale = currentWidth * minScale / currentWidth
                        scale = grownScale / currentScale
                    }

                    // Clamps growth: from 4.5, a factor of 1.2 would give 5.4, so scale becomes 5
                    // / 4.5 ≈ 1.11 and currentScale lands on 5.0.
                    if (currentWidth * currentScale * scale >= currentWidth * maxScale && scale > 1) {
                        val grownScale = currentWidth * maxScale / currentWidth
                        scale = grownScale / currentScale
                    }

                    imageMatrix.postScale(scale, scale, detector.focusX, detector.focusY)
                    currentScale *= scale
                    // Works out to currentScale; scaleY copies it so the image keeps its
                    // proportions.
                    binding.imageView.scaleX = currentWidth * currentScale / currentWidth
                    binding.imageView.scaleY = binding.imageView.scaleX
                    // Returning true makes the detector measure the next scaleFactor from this
                    // event, so each factor is incremental.
                    return true
                }
            })
    }

    companion object
}
