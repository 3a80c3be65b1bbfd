/*
 * Sizes the watermark once, after the next layout of the view it listens on. The size comes from
 * the width and height given at construction, not from the view's own bounds.
 */
package app.redwood

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.lanrovo.RedwoodFragment
import kotlin.math.min

class WatermarkLayoutListener(
    private val width: Int,
    private val height: Int,
    private val fragment: RedwoodFragment
): View.OnLayoutChangeListener{
    override fun onLayoutChange(view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
    ) {
        // Unregistering first makes this a one-shot listener.
        view.removeOnLayoutChangeListener(this)
        // Landscape 1920x1080 gives min(384, 540) = 384; portrait 1080x1920 gives 1920 * 0.2 =
        // 384.
        val freeCover = (if (width > height) min(width * 0.2f, height / 2.0f) else height * 0.2f).toInt()
        val params = (fragment.binding.watermark.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = freeCover
            // Height keeps a 4.3:1 ratio: 384 gives 89, and both margins become 38.
            this.height = (freeCover / 4.3).toInt()
            this.leftMargin = freeCover / 10
            this.bottomMargin = freeCover / 10
        }
        fragment.binding.watermark.layoutParams = params
    }
}
