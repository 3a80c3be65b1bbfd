/*
 * Supplies a PressScaleNode for each interaction source it is given.
 */
package app.ui.press

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

internal object PressScaleIndication : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return PressScaleNode(interactionSource)
    }

    /**
     * Identity equality and a fixed hash make every use of this object compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 100
    }
}
