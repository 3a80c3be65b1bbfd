/*
 * Creates an InteractionNode for an emitter and reattaches the emitter when an existing node is
 * updated. Equality and hash follow the emitter alone, so binders holding the same emitter, or
 * both holding null, count as equal.
 */
package app.dispatch

import interaction.InteractionEmitter
import node.NodeElement

private class ItemBinder(val flow: InteractionEmitter?) : NodeElement<InteractionNode>() {
    override fun create(): InteractionNode = InteractionNode(flow)
    override fun update(node: InteractionNode) = node.attach(flow)
    override fun hashCode(): Int = flow?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemBinder) return false
        return flow == other.flow
    }
}
