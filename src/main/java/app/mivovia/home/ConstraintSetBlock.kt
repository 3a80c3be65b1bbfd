package app.mivovia.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * mInt picks the layout rules. The companion instances hold no state and are shared by every
 * caller.
 */
internal class ConstraintSetBlock(private val mInt: Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (mInt) {
            0 -> {
                // fillToConstraints makes the width span the space left between the 12dp start
                // margin and the 30dp end margin.
                p1.width = Dimension.fillToConstraints
                p1.height = Dimension.preferredWrapContent
                p1.top.linkTo(p1.parent.top)
                p1.start.linkTo(p1.parent.start, margin = 12.dp)
                p1.end.linkTo(p1.parent.end, margin = 30.dp)
            }
            1 -> {
                p1.top.linkTo(p1.parent.top, margin = 8.dp)
                // absoluteRight ignores layout direction, so this stays in the top-right corner in
                // right-to-left locales too.
                p1.absoluteRight.linkTo(p1.parent.absoluteRight, margin = 8.dp)
            }
            else -> {
                // absoluteLeft keeps this pinned top-left regardless of layout direction.
                p1.absoluteLeft.linkTo(p1.parent.absoluteLeft)
                p1.top.linkTo(p1.parent.top)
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
