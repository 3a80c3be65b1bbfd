/*
 * Provides reusable ConstraintLayout constraint blocks, selected by a case index and exposed as
 * two shared instances. Case 0 pins an element to the parent's top-start corner. Any other index
 * makes the element as wide as the parent and anchors it to the parent's bottom.
 */
package app.player.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintLambda(private val caseIndex: Int) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                var start = constrainScope.start
                var parent = constrainScope.parent
                start.linkTo(parent.start)
                constrainScope.top.linkTo(parent.top)
            }

            else -> {
                constrainScope.width = Dimension.matchParent
                constrainScope.bottom.linkTo(constrainScope.parent.bottom)
            }
        }
    }

    companion object {
        /**
         * ProgressContent places the close-button box with this.
         */
        val START_CONSTRAINTS = ConstraintLambda(0)

        /**
         * ProgressContent places the bottom subtitle with this.
         */
        val PARENT_CONSTRAINTS = ConstraintLambda(1)
    }
}
