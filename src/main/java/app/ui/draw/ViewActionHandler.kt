/*
 * A single-argument function whose kind picks one of six behaviours over two captured values and a
 * flag. The branches pass list items to l1.k, call a dialog callback, write entries into a
 * semantics argument, or register an observer with a controller. Each branch casts first, second
 * and the argument to the types it needs, so a kind paired with the wrong payload fails with
 * ClassCastException.
 */
package app.ui.draw

import app.quaverio.ui.DisposeAction
import h3.l1
import h3.m1
import iq.StateAction
import app.editor.project.ProjectErrorDialogHandler
import o0.y_2
import app.layout2.z7_2
import app.semantics.b0_2
import app.semantics.n_2
import app.semantics.w_2
import app.analytics.DialogItem

class ViewActionHandler : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val flag: Boolean
    val second: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
    }

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val leadingPlaceables = first as ArrayList<*>
                val placeables = second as ArrayList<*>
                val scope = value as l1
                // With flag set, the leading list goes to l1.k before the main list, every item at
                // offset 0, 0. Without the flag, only the main list is handled.
                if (flag) {
                    val size = leadingPlaceables.size
                    var index = 0
                    while (index < size) {
                        val placeable = leadingPlaceables[index]
                        index++
                        l1.k(scope, placeable as m1, 0, 0)
                    }
                }
                val size = placeables.size
                var index = 0
                while (index < size) {
                    val placeable = placeables[index]
                    index++
                    l1.k(scope, placeable as m1, 0, 0)
                }
                return Unit
            }
            1 -> {
                val handler = first as ProjectErrorDialogHandler
                val item = second as DialogItem
                // Exactly one callback runs, and a null callback does nothing through the safe
                // call.
                if (flag) {
                    handler.onConfirm?.invoke()
                } else {
                    handler.onItemClick?.invoke(item)
                }
                return Unit
            }
            2 -> {
                val state = first as y_2
                val scope = second as lk0.y_2
                val semantics = value as b0_2
                // The flag picks the pair: indices 0 and 1 under keys y and A, or indices 2 and 3
                // under keys z and B.
                if (flag) {
                    val firstAction = o0.k(0, scope, state)
                    semantics.b(n_2.y, r3.a_2(null, firstAction))
                    val secondAction = o0.k(1, scope, state)
                    semantics.b(n_2.A, r3.a_2(null, secondAction))
                } else {
                    val firstAction = o0.k(2, scope, state)
                    semantics.b(n_2.z, r3.a_2(null, firstAction))
                    val secondAction = o0.k(3, scope, state)
                    semantics.b(n_2.B, r3.a_2(null, secondAction))
                }
                return Unit
            }
            3 -> {
                val description = first as String
                val extraDescription = second as String
                val semantics = value as b0_2
                r3.y_2.d(semantics, description)
                // extraDescription is written under w_2.b only when flag is set, while description
                // is always written.
                if (flag) {
                    val key = w_2.b
                    semantics.b(key, extraDescription)
                }
                return Unit
            }
            4 -> {
                val label = first as String
                val state = second as z7_2
                val semantics = value as b0_2
                // With flag set, r3.y_2.f(semantics, 0) runs before the action and the label are
                // added.
                if (flag) {
                    r3.y_2.f(semantics, 0)
                }
                val action = StateAction(22, state)
                semantics.b(n_2.v, r3.a_2(null, action))
                r3.y_2.g(semantics, label)
                return Unit
            }
            else -> {
                val controller = first as o9.k
                val entries = second as List<*>
                // The same observer object is registered and then passed into the returned
                // DisposeAction. This is the only branch that returns something other than Unit.
                val observer = q9.k(flag, entries, controller)
                controller.N.j.i(observer)
                return DisposeAction(controller, 15, observer)
            }
        }
    }
}
