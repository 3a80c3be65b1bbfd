/*
 * Builds the modifier element that puts a ConsumingInsetsSource into an InsetsSourceNode. Compose
 * calls create once for a new node and update when a new element differs from the old one.
 */
package app.compose5

import androidx.compose.ui.node.ModifierNodeElement

internal class ConsumingInsetsElement(
    val source: ConsumingInsetsSource
) : ModifierNodeElement<InsetsSourceNode>() {
    override fun create(): InsetsSourceNode {
        val node = InsetsSourceNode()
        node.insetsSource = source
        return node
    }

    override fun update(node: InsetsSourceNode) {
        node.insetsSource = source
    }

    /**
     * Equality and hashCode depend only on source, so an element rebuilt with an equal source
     * counts as unchanged and update is skipped.
     */
    override fun equals(other: Any?): Boolean {
        val element = other as? ConsumingInsetsElement ?: return false
        return source == element.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
