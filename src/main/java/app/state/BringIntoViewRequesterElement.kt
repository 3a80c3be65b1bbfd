/*
 * Links modifier nodes to a BringIntoViewRequesterImpl registry, keeping the registry's requesters
 * vector in step as nodes are created, re-pointed, attached and detached.
 */
package app.state

import androidx.compose.ui.node.ModifierNodeElement

internal class BringIntoViewRequesterElement(val registry: BringIntoViewRequesterImpl) : ModifierNodeElement<BringIntoViewRequesterNode>() {
    override fun create(): BringIntoViewRequesterNode {
        return BringIntoViewRequesterNode(registry)
    }

    override fun update(node: BringIntoViewRequesterNode) {
        // Moves the node from its old registry's list to the new one, so no registry keeps a stale
        // entry.
        node.registry?.requesters?.remove(node)
        val registry: BringIntoViewRequesterImpl? = this.registry
        registry?.requesters?.add(node)
        node.registry = registry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is BringIntoViewRequesterElement && registry == other.registry
    }

    override fun hashCode(): Int {
        return registry.hashCode()
    }
}
