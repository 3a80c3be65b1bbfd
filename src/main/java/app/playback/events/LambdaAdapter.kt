/*
 * Invoking the object runs one of several small actions picked by kind, and each branch casts the
 * argument or the mutable target to the type it needs. Branches return Unit, null or a Boolean,
 * depending on the action. Any kind not listed, including negative ones, is treated as constraint
 * linking. The no-argument constructor makes a kind 1 adapter with a null target, which does
 * nothing until target is set.
 */
package app.playback.events

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

import constraints.ConstraintScope
import constraints.LayoutReference
import graphics.TransformMatrix
import kotlinx.coroutines.CancellableContinuation
import lifecycle.Releasable
import nodes.AttachableNode
import nodes.Nodes
import toggles.SwitchState
import work.CancelableWork

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Function object whose behaviour is selected by [kind]; [target] holds the captured value.
 */
class LambdaAdapter(@JvmField val kind: Int, @JvmField var target: Any?) : (Any?) -> Any? {

    constructor() : this(1, null)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The ObjectRef must be filled before this runs. Setting finished makes the listener
            // drop every later event.
            0 -> {
                // Cancellation handler: stop the player listener from forwarding further events
                val listener = (target as Ref.ObjectRef<*>).element
                    ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                (listener as PlayerEventListener).finished.set(true)
                return Unit
            }
            1 -> {
                val enabled = value as Boolean
                // A null state means the new value is ignored.
                val state = target as SwitchState?
                if (state != null) {
                    state.enabled = enabled
                }
                return Unit
            }
            2 -> {
                val index = (value as Number).toInt()
                (target as ArrayList<*>)[index]
                return null
            }
            3 -> {
                (target as CancellableContinuation<Unit>).resume(Unit)
                return Unit
            }
            4 -> {
                val values = (value as TransformMatrix).values
                val node = target as AttachableNode
                // Transform changes reach the owner only while the node is attached.
                if (node.isAttached()) {
                    Nodes.requireOwner(node).onTransformChanged(node, values)
                }
                return Unit
            }
            5 -> {
                val screen = value as Screen
                // Returns true when the screen's id is a key of the map.
                return (target as LinkedHashMap<*, *>).containsKey(screen.id)
            }
            6 -> {
                (target as Releasable).release()
                return Unit
            }
            7 -> {
                (target as CancelableWork).cancel()
                return Unit
            }
            else -> {
                // Any kind not matched above falls through to here.
                val scope = value as ConstraintScope
                scope.linkTo(target as LayoutReference)
                return Unit
            }
        }
    }
}
