/*
 * Routes Android drag-and-drop events into a tree of DragZone nodes rooted at rootZone. When a
 * drag starts, every zone in the tree is asked through its dragState callback for a handler. The
 * zones that get one are kept in handlers and told that the drag started. Later enter, location,
 * exit, drop and end events go only to rootZone, which passes them down to the hovered child
 * zones. The end event also empties handlers, so the next drag starts fresh.
 */
package app.drag

import android.view.DragEvent
import android.view.View
import androidx.collection.ArraySet
import app.fragment.NodeTraversal
import app.fragment.TraversalAction
import app.fragment.TraversalNode

class DragEventListener : View.OnDragListener, TrimmableClipView {
    val rootZone: DragZone = DragZone()
    /**
     * Holds the zones that accepted the current drag, not their handlers; it is filled on start
     * and emptied on end.
     */
    val handlers = ArraySet<DragAndDropListener>()
    val modifier = DragModifier(this)

    override fun onDrag(view: View?, event: DragEvent?): Boolean {
        // A null event throws here before any action is read.
        val wrapper = DragEventWrapper(event!!)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Returning false from ACTION_DRAG_STARTED stops further events for this drag. It
                // is true only if some zone's dragState gives it a handler.
                var accepted = false
                // Offers the drag to the root zone and then to every zone below it
                val offer: (TraversalNode) -> TraversalAction = { node ->
                    val zone = node as DragZone
                    zone.handler = zone.dragState?.invoke(wrapper) as DragAndDropListener?
                    if (zone.handler != null) {
                        accepted = true
                        handlers.add(zone)
                    }
                    TraversalAction.ContinueTraversal
                }
                if (offer(rootZone) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseWithReceiver(rootZone, offer)
                }
                // Each zone forwards onDragStarted to the handler it was just given.
                for (handler in handlers) {
                    handler.onDragStarted(wrapper)
                }
                return accepted
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootZone.onDragEntered(wrapper)
                return false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootZone.onDragLocation(wrapper)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootZone.onDragExited(wrapper)
                return false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                rootZone.onDragEnded(wrapper)
                handlers.clear()
                return false
            }

            DragEvent.ACTION_DROP -> {
                return rootZone.onDrop(wrapper)
            }
        }

        return false
    }
}
