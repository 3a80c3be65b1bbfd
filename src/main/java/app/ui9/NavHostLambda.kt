/*
 * Maps index to one slide transition on a CircuitRuntime receiver, always passing graph. Even
 * indices call slideInto and odd indices call slideOutOf. Indices 0, 1, 4 and 5 use direction 0.
 * Indices 2, 3 and 6 use direction 1, and so does any other index through slideOutOf.
 */
package app.ui9

import animation.CircuitRuntime
import app.player5.BackoffStrategyFactory

class NavHostLambda(
    val graph: BackoffStrategyFactory,
    val index: Int
) : (Any?) -> Any? {

    // Slide direction 0 on forward navigation, 1 on back navigation, for both hosts.
    override fun invoke(receiver: Any?): Any? {
        // If the receiver is not a CircuitRuntime, this cast throws ClassCastException.
        val latchOf = receiver as CircuitRuntime
        return when (index) {
            0 -> CircuitRuntime.slideInto(latchOf, 0, graph)
            1 -> CircuitRuntime.slideOutOf(latchOf, 0, graph)
            2 -> CircuitRuntime.slideInto(latchOf, 1, graph)
            3 -> CircuitRuntime.slideOutOf(latchOf, 1, graph)
            4 -> CircuitRuntime.slideInto(latchOf, 0, graph)
            5 -> CircuitRuntime.slideOutOf(latchOf, 0, graph)
            6 -> CircuitRuntime.slideInto(latchOf, 1, graph)
            else -> CircuitRuntime.slideOutOf(latchOf, 1, graph)
        }
    }
}
