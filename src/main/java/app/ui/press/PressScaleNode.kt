/*
 * Draws its content scaled by an animated factor around a pivot, and springs the factor back to 1
 * when the node is reset.
 */
package app.ui.press

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

internal class PressScaleNode(
    val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {

    /**
     * Offset.Zero puts the pivot at the top-left corner.
     */
    var pivot: Offset = Offset.Zero

    val scaleAnimatable = Animatable(1f)

    override fun ContentDrawScope.draw() {
        val scale = scaleAnimatable.value
        val scalePivot = pivot

        // Scale the content around the pivot, then restore the canvas and size.
        val context = drawContext
        val previousSize = context.size
        context.canvas.save()
        try {
            // With scale 0.9 and pivot (50, 50), the point (0, 0) is drawn at (5, 5).
            context.transform.scale(scale, scale, scalePivot)
            drawContent()
        } finally {
            // Restoring in finally undoes the scale even if drawContent throws.
            context.canvas.restore()
            context.size = previousSize
        }
    }

    override fun onReset() {
        coroutineScope.launch {
            resetScale()
        }
    }

    private suspend fun resetScale() {
        scaleAnimatable.animateTo(1f, spring())
    }
}
