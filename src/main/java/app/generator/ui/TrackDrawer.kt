package app.generator.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws no tick marks on the slider track.
object TrackDrawer : (DrawScope, Offset, Color) -> Unit {

    /**
     * Empty body. Passed as drawTick, so the track draws no tick marks.
     */
    override fun invoke(drawScope: DrawScope, offset: Offset, color: Color) {
    }
}
