/*
 * Drives pinch-zoom of the crop thumbnail. onScaleBegin seeds scaledWidth and scaledHeight from
 * the thumbnail's measured size. Each onScale then multiplies them by that step's scale factor,
 * resizes the thumbnail's layout params to the rounded result, and converts it into crop
 * dimensions stored on the fragment. Both fragment types get the same steps, but kind 0 takes its
 * on-screen reference width from cropImageAreaThumbBack and other kinds from cropContainer.
 */
package app.ui.listeners

import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
import android.widget.FrameLayout
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import kotlin.math.roundToInt

// Pinch-zoom on the crop thumbnail; kind picks the video editor or the redwood crop screen
class CropScaleListener(
    val fragment: BaseFragment,
    val kind: Int
) : SimpleOnScaleGestureListener() {

    /**
     * Running thumbnail size in pixels. It starts at 0 and only means something after onScaleBegin
     * has seeded it, since multiplying 0 stays 0.
     */
    var scaledWidth = 0.0F
    var scaledHeight = 0.0F

    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val a = kind
        val d = fragment
        return when (a) {
            0 -> {
                // Because onScale returns true, the detector reports each factor relative to the
                // previous event, so the products kept in scaledWidth and scaledHeight accumulate
                // the whole gesture's zoom.
                val scaleFactor = scaleGestureDetector.scaleFactor
                scaledWidth *= scaleFactor
                scaledHeight *= scaleFactor
                (d as CropEditFragment).run {
                    val thumb = binding.cropThumbImage
                    thumb.layoutParams = (thumb.layoutParams as FrameLayout.LayoutParams).apply {
                        width = scaledWidth.roundToInt()
                        height = scaledHeight.roundToInt()
                    }
                    // scaleX, scaleY and the image matrix get only this step's factor, not the
                    // accumulated one.
                    binding.cropThumbImage.scaleX = scaleFactor
                    binding.cropThumbImage.scaleY = scaleFactor
                    thumbMatrix.setScale(scaleFactor, scaleFactor)
                    binding.cropThumbImage.imageMatrix = thumbMatrix
                    // ratio between the area's real width and its on-screen width
                    val d = areaData.width!!.toDouble().div(binding.cropImageAreaThumbBack.measuredWidth)
                    // Example: an area 1920 wide shown 480 px wide gives a ratio of 4.0, so a
                    // scaled width of 300 becomes a cropWidth of 1200.
                    cropWidth = (scaledWidth * d).roundToInt()
                    cropHeight = (scaledHeight * d).roundToInt()
                    return true
                }
            }
            else -> {
                val scaleFactor = scaleGestureDetector.scaleFactor
                scaledWidth *= scaleFactor
                scaledHeight *= scaleFactor
                val frag: com.lanrovo.redwood.templates.screen.CropEditFragment =
                    d as com.lanrovo.redwood.templates.screen.CropEditFragment
                val thumb = frag.binding.cropThumbImage
                thumb.layoutParams =
                    (thumb.layoutParams as FrameLayout.LayoutParams).apply {
                        width = scaledWidth.roundToInt()
                        height = scaledHeight.roundToInt()
                    }
                frag.binding.cropThumbImage.scaleX = scaleFactor
                frag.binding.cropThumbImage.scaleY = scaleFactor
                frag.thumbMatrix.setScale(scaleFactor, scaleFactor)
                frag.binding.cropThumbImage.imageMatrix = frag.thumbMatrix
                // Same conversion as kind 0, but against cropContainer's measured width;
                // areaData.width must be non-null or !! throws.
                val d = frag.areaData.width!!.toDouble() / frag.binding.cropContainer.measuredWidth
                frag.cropWidth = (scaledWidth * d).roundToInt()
                frag.cropHeight = (scaledHeight * d).roundToInt()
                true
            }
        }
    }

    override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val g1 = kind
        val r = fragment
        return when (g1) {
            0 -> {
                (r as CropEditFragment).run {
                    scaledWidth = binding.cropThumbImage.measuredWidth.toFloat()
                    scaledHeight = binding.cropThumbImage.measuredHeight.toFloat()
                }
                true
            }
            else -> {
                val r2 = r as com.lanrovo.redwood.templates.screen.CropEditFragment
                scaledWidth = r2.binding.cropThumbImage.measuredWidth.toFloat()
                scaledHeight = r2.binding.cropThumbImage.measuredHeight.toFloat()
                true
            }
        }
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
    }
}
