/*
 * Picks an action by doRenderPopupContent: 0 refreshes node from its source and state; any other
 * value invalidates its parent, if any.
 */
package app.fragment

import kotlin.jvm.internal.Lambda

class FragmentLambda(
    val node: FragmentNode,
    val doRenderPopupContent: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (doRenderPopupContent == 0) {
            node.refresh(node.source!!, node.state)
        } else {
            node.parent?.invalidate()
        }
    }
}
