/*
 * Defers a drag step: the callback holds a Controller and two shared LongRef cells, and on invoke
 * passes all three to a static Controller routine chosen by kind, then returns Unit.
 */
package app.ui

import kotlin.jvm.internal.Ref

// kind 1 and 2 reset the drag through the controller, every other kind finishes it.
class DeferredCallback : () -> Any? {
    val kind: Int
    val first: Ref.LongRef
    val controller: Controller
    val second: Ref.LongRef

    constructor(first: Ref.LongRef, controller: Controller, second: Ref.LongRef, kind: Int) {
        this.kind = kind
        this.first = first
        this.controller = controller
        this.second = second
    }

    /**
     * Fills the same fields as the first constructor but takes the controller last; behaviour
     * depends only on kind.
     */
    constructor(first: Ref.LongRef, second: Ref.LongRef, controller: Controller, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.controller = controller
    }

    override fun invoke(): Any? {
        when (kind) {
            1, 2 -> Controller.resetDrag(controller, first, second)
            else -> Controller.finishDrag(controller, first, second)
        }
        return Unit
    }
}
