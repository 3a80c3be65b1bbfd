/*
 * Supplies three reusable ConstraintLayout constraint blocks. An integer kind selects the block,
 * which is applied by invoking the instance on a ConstrainScope. Kind 0 stretches the element
 * between a 12dp start margin and a 30dp end margin, kind 1 pins it 8dp from the top and right,
 * and any other kind pins it to the top-left corner.
 */
package app.mivovia.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * kind picks the layout rules. The companion instances hold no state and are shared by every
 * caller.
 */
internal class ConstraintSetBlock(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                // fillToConstraints makes the width span whatever the start and end links below
                // leave, so the width depends on both links.
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.preferredWrapContent
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start, margin = 12.dp)
                scope.end.linkTo(scope.parent.end, margin = 30.dp)
            }
            1 -> {
                scope.top.linkTo(scope.parent.top, margin = 8.dp)
                // absoluteRight ignores layout direction, so the element stays on the physical
                // right even in right-to-left locales.
                scope.absoluteRight.linkTo(scope.parent.absoluteRight, margin = 8.dp)
            }
            else -> {
                // EndConstraints, built with kind 2, lands in this branch, as does any other kind
                // besides 0 and 1.
                scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
                scope.top.linkTo(scope.parent.top)
            }
        }
    }

    companion object {
        @JvmField
        internal val EndConstraints = ConstraintSetBlock(2)

        @JvmField
        internal val PaddedConstraints = ConstraintSetBlock(1)

        @JvmField
        internal val SpreadConstraints = ConstraintSetBlock(0)
    }
}
