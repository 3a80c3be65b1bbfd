/*
 * Acts as a drawWithContent block: it first draws the wrapped content, then, only when selected,
 * covers it with the overlay colour at half alpha. After that it paints the icon at a fixed pixel
 * size.
 */
package jalvomex.history

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter

class SelectedItemOverlay(
    private val selected: Boolean,
    private val overlayColor: Color,
    private val padding: Float,
    private val iconPainter: Painter,
    private val iconSize: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.run {
            drawContent()
            if (selected) {
                drawRect(
                    color = overlayColor,
                    alpha = 0.5f
                )
                // The icon's top-left corner is offset by padding on both axes, in pixels.
                translate(padding, padding) {
                    with(iconPainter) {
                        draw(Size(iconSize, iconSize))
                    }
                }
            }
        }
    }
}
