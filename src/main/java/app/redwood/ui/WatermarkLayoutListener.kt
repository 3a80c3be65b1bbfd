/*
 * Sets the watermark's size and its left and bottom margins from the width and height given at
 * construction, on the first layout callback.
 */
package app.redwood.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.lanrovo.RedwoodFragment
import kotlin.math.min

// Sizes the watermark relative to the frame once the view has been laid out.
class WatermarkLayoutListener(
    private val width: Int,
    private val height: Int,
    private val fragment: RedwoodFragment,
) : View.OnLayoutChangeListener {
override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        // Landscape uses the smaller of 20% of width and half of height; for example, 1920x1080
        // gives min(384, 540) = 384. Portrait or square uses 20% of height; for example, 1080x1920
        // gives 384.
        val logoWidth = if (width > height) {
            min(0.2f * width, height * 0.5f).toInt()
        } else {
            (0.2f * height).toInt()
        }

        fragment.binding.watermark.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = logoWidth
                // Height keeps a 4.3:1 ratio and both margins are a tenth of the width; for
                // example, 384 gives a height of 89 and margins of 38.
                this.height = (logoWidth / 4.3).toInt()
                this.leftMargin = logoWidth / 10
                this.bottomMargin = logoWidth / 10
            }
        }
    }

}
