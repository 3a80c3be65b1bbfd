package app.actions4

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

/**
 * An [IndicationNodeFactory] that draws no ripple and instead scales the
 * content through [PressFadeModifier].
 */
object NoRippleIndication : IndicationNodeFactory {

    /**
     * Creates the node that draws the scaled content.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // Each interaction source gets its own node and its own animation.
        return PressFadeModifier(interactionSource)
    }

    /**
     * Only this single object equals itself, and the fixed hash stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 100
    }
}
