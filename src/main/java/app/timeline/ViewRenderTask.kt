/*
 * A Runnable that turns a text layer into a bitmap through the host fragment's text overlay view.
 * Mode 0 copies the layer's text, color, font, size and alignment onto that view. Any other mode
 * measures and draws the view, records its size on the layer, stores the bitmap under the item id
 * and opens owner.ready. Both modes act on the same view, so mode 0 must run first, or the bitmap
 * shows whatever text the view last held. If the host reference yields null, either mode does
 * nothing.
 */
package app.timeline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import app.display.DpConverter
import app.imaging.ComposeUiUtils
import app.textbitmap.TextBitmap
import app.textbitmap.TextOverlayHost
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import java.util.Objects

class ViewRenderTask(
    val owner: TextOwner,
    val info: ShapeLayer,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Applies the item's text and style to the host's text view
            0 -> {
                val f: TextOverlayHost? = owner.hostFragment.get()
                if (f != null) {
                    val view = (f as RedwoodFragment).getTextOverlayView()
                    val style = info.style
                    val color = style.color
                    val textAlignment = style.textAlignment
                    val size = style.size
                    val fPath = style.fontPath
                    view.text = info.text
                    // Color.parseColor throws IllegalArgumentException if the style's color string
                    // is not in a recognised format.
                    view.setTextColor(Color.parseColor(color))

                    val fontPath = fPath
                    // A non-empty font path loads that file; a null or empty path falls back to
                    // the bundled font resource.
                    view.typeface = if (!fontPath.isNullOrEmpty()) Typeface.createFromFile(fontPath)
                    else owner.applicationContext.resources.getFont(R.font.open_sans_variable_font_wdth_wght)

                    view.textSize = DpConverter.convert(size)
                    view.gravity = when (textAlignment) {
                        TextAlignment.Left -> Gravity.START
                        TextAlignment.Center -> Gravity.CENTER
                        TextAlignment.Right -> Gravity.END
                    }
                }
            }

            // Draws the text view into a bitmap and stores it for the item
            else -> {
                val f: TextOverlayHost? = owner.hostFragment.get()
                f?.let {
                    val view = (it as RedwoodFragment).getTextOverlayView()
                    // Passing 0 for both specs means unspecified with no size limit, so the view
                    // reports the natural size of its text.
                    view.measure(0, 0)
                    val measureWidth = view.measuredWidth
                    val measuredHeight = view.measuredHeight

                    info.width = measureWidth
                    info.height = measuredHeight

                    val b = Bitmap.createBitmap(
                        measureWidth,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val c = Canvas(b)
                    // The view must be laid out at the measured bounds before it is drawn, or it
                    // renders at its previous size.
                    view.layout(0, 0, measureWidth, measuredHeight)
                    view.draw(c)
                    val m = TextBitmap.flipMatrix
                    // The copy gets a key hashed from the text and style, so items with equal text
                    // and style get the same key.
                    val b1 = ComposeUiUtils.createBitmapCopy(Objects.hash(info.text, info.style), b)
                    owner.thumbnailsById.put(info.itemId, b1)
                    owner.ready.open()
                }
            }
        }
    }
}
