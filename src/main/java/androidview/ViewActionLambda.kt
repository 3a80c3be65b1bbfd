/*
 * Provides four shared callback instances, one per kind, which can only be obtained through the
 * companion object.
 */
package androidview

import android.view.View
import layout.PlacementScope
import semantics.SemanticsScope
import util.PostRunnable

/** Shared callbacks: the first posts a holder's pending update, the others ignore their receiver. */
class ViewActionLambda private constructor(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val holder = value as InteropViewHolder
            // Posts the holder's runUpdate to its handler, wrapped in a kind 3 PostRunnable,
            // instead of running it inline.
            holder.handler.post(PostRunnable(holder.runUpdate, 3))
            Unit
        }

        // Kinds 1 to 3 only cast their argument, so a wrong argument type throws
        // ClassCastException.
        1 -> {
            value as PlacementScope
            Unit
        }

        2 -> {
            value as SemanticsScope
            Unit
        }

        else -> {
            value as View
            Unit
        }
    }

    companion object {
        val postHandler = ViewActionLambda(kind = 0)

        val measureHandler = ViewActionLambda(kind = 1)

        val windowHandler = ViewActionLambda(kind = 2)

        val cleanupHandler = ViewActionLambda(kind = 3)
    }
}
