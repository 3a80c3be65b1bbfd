/*
 * Resizes the crop thumbnail during a pinch gesture on one of two crop fragments. onScaleBegin
 * seeds a stored width and height from the thumbnail's measured size. Each onScale multiplies that
 * stored size by the detector's scale factor and applies the result to the thumbnail's layout
 * params, view scale and image matrix. It then converts the size to the original image's pixel
 * units and stores it on the host. The stored size is the only state, so onScaleBegin must run
 * first or the sizes grow from zero.
 */
package app.callbacks2

import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment as SingleCropEditFragment
import kotlin.math.roundToInt

// Mode 0 drives the Redwood crop screen, any other mode the single-screen editor's crop screen.
class CropScaleListener(private val fragment: BaseFragment, private val mode: Int) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Running size in view pixels. It is compounded by every onScale within one gesture and
     * reseeded at the next onScaleBegin.
     */
    private var startWidth: Float = 0.0f
    private var startHeight: Float = 0.0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val host = fragment
        when (mode) {
            0 -> {
                // The factor is relative to the previous scale event, so multiplying it into the
                // stored size compounds. Starting at 400 px, factors 1.1 then 1.1 give 440 then
                // 484.
                val scaleFactor = detector.scaleFactor
                startWidth *= scaleFactor
                startHeight *= scaleFactor

                val params = (host as CropEditFragment).binding.cropThumbImage.layoutParams as FrameLayout.LayoutParams
                params.width = startWidth.roundToInt()
                params.height = startHeight.roundToInt()
                host.binding.cropThumbImage.layoutParams = params
                host.binding.cropThumbImage.scaleX = scaleFactor
                host.binding.cropThumbImage.scaleY = scaleFactor
                host.imageMatrix.setScale(scaleFactor, scaleFactor)
                host.binding.cropThumbImage.imageMatrix = host.imageMatrix
                // One width-based ratio maps both dimensions to original-image pixels. For
                // example, an image 1200 px wide in a 400 px container gives 3.0, so a 484 by 300
                // thumbnail maps to 1452 by 900. originalWidth must be non-null or the !! throws.
                val ratioWidth = host.areaData.originalWidth!!.toDouble() / host.binding.cropImageAreaThumbBack.measuredWidth
                host.viewWidth = (startWidth * ratioWidth).roundToInt()
                host.viewHeight = (ratioWidth * startHeight).roundToInt()
            }
            else -> {
                // Same steps as mode 0, except that the mapped size is stored in the single-screen
                // fragment's endX and endY.
                val scaleFactor = detector.scaleFactor
                startWidth *= scaleFactor
                startHeight *= scaleFactor

                val params = (host as SingleCropEditFragment).binding.cropThumbImage.layoutParams as FrameLayout.LayoutParams
                params.width = startWidth.roundToInt()
                params.height = startHeight.roundToInt()
                host.binding.cropThumbImage.layoutParams = params
                host.binding.cropThumbImage.scaleX = scaleFactor
                host.binding.cropThumbImage.scaleY = scaleFactor
                host.imageMatrix.setScale(scaleFactor, scaleFactor)
                host.binding.cropThumbImage.imageMatrix = host.imageMatrix
                val ratioWidth = host.areaData.originalWidth!!.toDouble() / host.binding.cropImageAreaThumbBack.measuredWidth
                host.endX = (startWidth * ratioWidth).roundToInt()
                host.endY = (ratioWidth * startHeight).roundToInt()
            }
        }

        // Returning true marks the event as handled, so the detector measures the next scaleFactor
        // from this event's span. This is what makes the per-event compounding above correct.
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        val host = fragment
        when (mode) {
            0 -> {
                // The fragment's class must match the mode given at construction, or this cast
                // throws ClassCastException.
                host as CropEditFragment
                // Each gesture starts from the thumbnail's current measured size rather than the
                // size left by the previous gesture.
                startWidth = host.binding.cropThumbImage.measuredWidth.toFloat()
                startHeight = host.binding.cropThumbImage.measuredHeight.toFloat()
                return true
            }
            else -> {
                host as SingleCropEditFragment
                startWidth = host.binding.cropThumbImage.measuredWidth.toFloat()
                startHeight = host.binding.cropThumbImage.measuredHeight.toFloat()
                return true
            }
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }
}
