/*
 * Makes pressed content grow and then settle back, in place of a ripple. A collector started on
 * attach watches the interaction source. A press snaps alpha to 1.5, and a release or cancel
 * springs it back to 1. Draw reads alpha on every pass and scales the content by that value.
 */
package app.actions4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

class PressFadeModifier(
    val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {

    // The Animatable holds the scale factor applied to the content.
    val alpha = Animatable(1f)

    /**
     * Never reassigned here, so the pivot stays at Offset.Zero and the content grows from its
     * top-left corner.
     */
    private var pressSize: Offset = Offset.Zero

    override fun ContentDrawScope.draw() {
        val currentAlpha = alpha.value
        // Draw the content scaled by the animated value around the pivot.
        scale(currentAlpha, pressSize) {
            this@draw.drawContent()
        }
    }

    override fun onAttach() {
        // This collection runs in the node's coroutineScope, which is cancelled when the node
        // detaches, so collection stops then.
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> alpha.snapTo(1.5f)
                    is PressInteraction.Release, is PressInteraction.Cancel -> animateToRest()
                }
            }
        }
    }

    private suspend fun animateToRest() {
        alpha.animateTo(1f, spring())
    }
}
