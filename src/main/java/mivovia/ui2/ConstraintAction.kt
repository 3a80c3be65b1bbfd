/*
 * Applies one of two fixed constraint setups to a ConstraintBuilder that arrives as the untyped
 * argument, then returns Unit. Mode 0 (alignTop) ties top, start and end to the parent. Any other
 * mode, which alignBottom uses, also sets a spread height and a bias before tying start, end and
 * bottom. A target of another type, or null, makes the cast throw.
 */
package mivovia.ui2

import anchors.ConstraintLinks
import app.constraints.ConstraintAnchors
import app.constraints.ConstraintBuilder
import app.constraints.DimensionRange
import layoutparser.FloatValue

class ConstraintAction(@JvmField val mode: Int) : (Any?) -> Any {

    /**
     * Shared instances, so callers reuse the same two function objects instead of building new
     * ones.
     */
    companion object {
        @JvmField
        val alignTop = ConstraintAction(0)

        @JvmField
        val alignBottom = ConstraintAction(1)
    }

    override fun invoke(target: Any?): Any {
        when (mode) {
            0 -> {
                val d = target as ConstraintBuilder
                ConstraintLinks.connect(d.top, d.parent.top)
                ConstraintAnchors.link(d.start, d.parent.start)
                ConstraintAnchors.link(d.end, d.parent.end)
                return Unit
            }
            else -> {
                val d = target as ConstraintBuilder
                // Gives the height a "spread" rule with no fixed size; it is set before the
                // anchors are linked.
                val opts = DimensionRange(null, "spread")
                d.setHeight(opts)
                if (!1.0F.isNaN()) {
                    // Stores a bias of 1.0 under the "vBias" key in the builder's container, next
                    // to the bottom link added below.
                    d.container.put("vBias", FloatValue(1.0F))
                }
                ConstraintAnchors.link(d.start, d.parent.start)
                ConstraintAnchors.link(d.end, d.parent.end)
                ConstraintLinks.connect(d.bottom, d.parent.bottom)
                return Unit
            }
        }
    }
}
