/*
 * Applies one fixed set of layout constraints, chosen by the constructor's branch number, to the
 * builder passed into invoke. Each set links the child to the anchor scope's edges. Branches 0 to
 * 7 expect a ConstrainedBuilder and any other branch value expects a ReferenceBundle. If the
 * argument has the wrong type, the cast throws ClassCastException.
 */
package app.mivovia.ui

import app.callbacks.ValueCallback
import app.constraints.ConstrainedBuilder
import app.constraints.ConstraintScope
import app.constraints.DimensionRange
import app.constraints.ReferenceBundle

class ConstraintBlock(
    private val anchor: ConstraintScope,
    private val branch: Int,
) : ValueCallback {
    /**
     * Changes the received builder in place and returns Unit on every path, so callers use it only
     * for its side effects.
     */
    override fun invoke(t: Any?): Any? {
        when (branch) {
            0 -> {
                val builder = t as ConstrainedBuilder
                builder.setWidth(DimensionRange(null, "spread"))

                builder.start.anchorTo(anchor.start)
                builder.end.anchorTo(anchor.end)
            }
            1 -> {
                val builder = t as ConstrainedBuilder
                builder.start.anchorTo(anchor.start, 12f)
                builder.top.linkTo(anchor.top)
            }
            2 -> {
                val builder = t as ConstrainedBuilder
                builder.setWidth(DimensionRange(null, "spread"))

                builder.start.anchorTo(anchor.start)
                builder.end.anchorTo(anchor.end)
                builder.bottom.linkTo(builder.parent.bottom)
            }
            3 -> {
                val builder = t as ConstrainedBuilder
                builder.top.linkTo(anchor.top)
                // Starts at the anchor's end edge, so the child sits after the anchor and is
                // top-aligned with it.
                builder.start.anchorTo(anchor.end)
            }
            4 -> {
                val builder = t as ConstrainedBuilder
                builder.bottom.linkTo(anchor.bottom)
                builder.start.anchorTo(anchor.end)
            }
            5 -> {
                val builder = t as ConstrainedBuilder
                builder.setWidth(DimensionRange(null, "spread"))

                // Passes margins of 6, 6, 10 and 6 to bottom, top, start and end, holding the
                // child between the anchor's bottom and the parent's bottom.
                builder.bottom.linkTo(builder.parent.bottom, 6f)
                builder.top.linkTo(anchor.bottom, 6f)
                builder.start.anchorTo(anchor.start, 10f)
                builder.end.anchorTo(builder.parent.end, 6f)
            }
            6 -> {
                val builder = t as ConstrainedBuilder
                builder.setWidth(DimensionRange(null, "parent"))
                builder.bottom.linkTo(anchor.bottom)
            }
            7 -> {
                val builder = t as ConstrainedBuilder
                builder.start.anchorTo(anchor.start, 12f)
                builder.top.linkTo(anchor.top)
            }
            else -> {
                // Every branch value above 7, and every negative one, lands here and places the
                // bundle 12 below the anchor.
                val bundle = t as ReferenceBundle
                bundle.top.linkTo(anchor.bottom, 12f)
                bundle.bottom.linkTo(bundle.parent.bottom)
            }
        }
        return Unit
    }
}
