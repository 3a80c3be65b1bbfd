/*
 * Sizes a card to its area's width:height aspect ratio once the card has been laid out, then loads
 * the area's image at a height that matches the card. In width mode the target height is worked
 * out from the measured width and that ratio. In any other mode the measured height is used as it
 * is. The listener removes itself on its first callback, so it acts only once per registration.
 */
package app.editor.project

import android.view.View
import androidx.cardview.widget.CardView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.imaging.loadAreaImage
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

class AreaSizeLayoutListener(
    private val card: CardView,
    private val area: Area,
    private val image: ImageView,
    private val mode: Int,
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
        when (mode) {
            MODE_WIDTH -> {
                // Removing the listener first keeps the layout that the new ratio triggers from
                // calling back into this method.
                v.removeOnLayoutChangeListener(this)
                val width = card.measuredWidth
                // Both dimensions are force-unwrapped, so an area with no width or height throws
                // here.
                val maxW = area.width!!
                val maxH = area.height!!
                // Scales the width by the area's ratio: a width of 300 with an area of 1920x1080
                // gives 300 / 1920 * 1080 = 168.75, which toInt() cuts to 168.
                val realHeight = width.toDouble() / maxW * maxH
                card.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "$maxW:$maxH" }
                loadAreaImage(area, image, realHeight.toInt())
            }

            else -> {
                v.removeOnLayoutChangeListener(this)
                val height = card.measuredHeight
                val maxW = area.width!!
                val maxH = area.height!!
                card.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "$maxW:$maxH" }
                loadAreaImage(area, image, height)
            }
        }
    }
    companion object {
        private const val MODE_WIDTH = 0
    }
}
