/*
 * Sizes a card and its cropped image once, after the card's first layout, so the card keeps the
 * area's original aspect ratio. The listener detaches itself first, then sets the constraint ratio
 * and passes a target height to AppUtils.applyCropLayout. The axis decides whether that height is
 * derived from the measured width or is the measured height.
 */
package app.project.sync2

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.support.AppUtils
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

class AreaLayoutListener(
    val view: CardView,
    val area: Area,
    val imageView: ImageView,
    val axis: Int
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
        oldBottom: Int
    ) {
        when (axis) {
            ConstraintLayout.LayoutParams.HORIZONTAL -> {
                // Removing itself first stops the relayout from the new layout params from running
                // this method again.
                v.removeOnLayoutChangeListener(this)
                val width = view.measuredWidth
                val originalWidth = area.originalWidth!!
                val originalHeight = area.originalHeight!!
                // Scales the original height by the measured width. For example, a 300 px width
                // with a 1920x1080 original gives 168.75, which is passed on as 168.
                val newHeight =
                    (width / originalWidth.toDouble()) * originalHeight.toDouble()

                val params = view.layoutParams as ConstraintLayout.LayoutParams

                params.dimensionRatio = "$originalWidth:$originalHeight"

                view.layoutParams = params

                AppUtils.applyCropLayout(area, imageView, newHeight.toInt())
            }

            else -> {
                v.removeOnLayoutChangeListener(this)
                val height = view.measuredHeight
                val originalWidth = area.originalWidth!!
                val originalHeight = area.originalHeight!!

                val params = view.layoutParams as ConstraintLayout.LayoutParams

                params.dimensionRatio = "$originalWidth:$originalHeight"

                view.layoutParams = params

                AppUtils.applyCropLayout(area, imageView, height)
            }
        }
    }
}
