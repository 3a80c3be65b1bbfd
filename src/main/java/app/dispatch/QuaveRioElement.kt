/*
 * Supplies the modifier element that creates a QuaveRioNode and, on recomposition, pushes fresh
 * click settings into the existing node. Compose compares elements with equals and hashCode to
 * decide whether update must run.
 */
package app.dispatch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.Role

internal class QuaveRioElement(
    private val handler: MutableInteractionSource?,
    private val options: QuaveRioOptions?,
    private val isEnabled: Boolean,
    private val isCompact: Boolean,
    private val title: String?,
    private val shape: Role?,
    private val onClick: () -> Unit
) : ModifierNodeElement<QuaveRioNode>() {
    /**
     * Called once when the modifier is first attached; later changes reach the node through update
     * instead.
     */
    override fun create() = QuaveRioNode(handler, options, isEnabled, isCompact, title, shape, onClick)

    /**
     * Reuses the live node rather than rebuilding it, so its state survives parameter changes.
     */
    override fun update(node: QuaveRioNode) {
        node.update(handler, options, isEnabled, isCompact, title, shape, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as QuaveRioElement
        // onClick is compared by reference, so a newly allocated lambda makes the elements unequal
        // and triggers update.
        return handler == other.handler &&
            options == other.options &&
            isEnabled == other.isEnabled &&
            isCompact == other.isCompact &&
            title == other.title &&
            shape == other.shape &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, and each step multiplies by 31 before adding the next field.
        var result = handler?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isCompact.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
