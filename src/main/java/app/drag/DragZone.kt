/*
 * Forms one node of a drag-target tree. A zone may have its own handler for the current drag, and
 * it tracks in hoverHandler the descendant zone under the pointer. Location events move
 * hoverHandler and send matching enter and exit calls. Start and enter prefer the own handler,
 * while drop prefers the hovered zone, so a drop reaches the deepest hovered zone. onDragEnded
 * notifies and resets the whole subtree.
 */
package app.drag

import app.fragment.DragState
import app.fragment.NodeTraversal
import app.fragment.TraversalAction
import app.fragment.TraversalNode
import app.ui.modifier.ModifierNode
import callback.ValueCallback
import hittest.contains
import position.packDragPosition

class DragZone(
    val dragState: ValueCallback? = null
) : ModifierNode(), TraversalNode, DragAndDropListener, DragState {
    var handler: DragAndDropListener? = null
    /**
     * Descendant zone the drag is currently over, or null when it is over none of them.
     */
    var hoverHandler: DragZone? = null
    var timestamp: Long = 0

    override val traverseKey: Any
        get() = DragZoneKey

    override fun updateTimestamp(value: Long) {
        timestamp = value
    }

    override fun onDragStarted(event: DragEventWrapper) {
        if (handler == null) {
            hoverHandler?.onDragStarted(event)
        } else handler!!.onDragStarted(event)
    }

    override fun onDragEntered(event: DragEventWrapper) {
        if (handler == null) {
            hoverHandler?.onDragEntered(event)
        } else handler!!.onDragEntered(event)
    }

    override fun onDragExited(event: DragEventWrapper) {
        handler?.onDragExited(event)
        hoverHandler?.onDragExited(event)
        hoverHandler = null
    }

    override fun onDrop(event: DragEventWrapper): Boolean {
        // Drop prefers the hovered zone; with neither a hover zone nor a handler it returns false.
        return if (hoverHandler == null) {
            handler?.onDrop(event) ?: false
        } else hoverHandler!!.onDrop(event)
    }

    override fun clear() {
        hoverHandler = null
        handler = null
    }

    override fun onDragLocation(event: DragEventWrapper) {
        val previousHandler = hoverHandler
        // Keeps the current zone while the drag stays inside it, otherwise searches the children
        val newHandler: DragZone? = previousHandler?.takeIf {
            it.contains(packDragPosition(event))
        } ?: if (node.isAttached) run {
            var found: TraversalNode? = null
            NodeTraversal.traverseWithReceiver(this@DragZone) { child ->
                if (found == null && (child as DragZone).contains(packDragPosition(event))) {
                    found = child
                }
                TraversalAction.ContinueTraversal
            }
            found as DragZone?
        } else null

        if (newHandler != null && previousHandler == null) {
            newHandler.onDragEntered(event)
            newHandler.onDragLocation(event)
            handler?.onDragExited(event)
        } else if (newHandler == null && previousHandler != null) {
            // Leaving every child hands the drag back to the own handler before the old child
            // exits.
            handler?.let {
                it.onDragEntered(event)
                it.onDragLocation(event)
            }
            previousHandler.onDragExited(event)
        } else if (newHandler != previousHandler) {
            // Example: hover was A and the pointer moves into B. A fails contains, the search
            // finds B, so B enters and gets the location, then A exits.
            newHandler?.onDragEntered(event)
            newHandler?.onDragLocation(event)
            previousHandler?.onDragExited(event)
        } else {
            newHandler?.onDragLocation(event) ?: handler?.onDragLocation(event)
        }
        hoverHandler = newHandler
    }

    override fun onDragEnded(event: DragEventWrapper) {
        // Runs on this zone, then on its descendants; it always continues, so the check below
        // never returns early.
        val finish: (TraversalNode) -> TraversalAction = { child ->
            val zone = child as DragZone
            zone.handler?.onDragEnded(event)
            zone.handler = null
            zone.hoverHandler = null
            TraversalAction.ContinueTraversal
        }
        if (finish(this) != TraversalAction.ContinueTraversal) {
            return
        }
        NodeTraversal.traverseWithReceiver(this, finish)
    }
}
