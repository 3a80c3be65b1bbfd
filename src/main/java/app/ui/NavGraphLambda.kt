/*
 * Maps a case index to a slide-in or slide-out transition, applied to a NavBuilder scope with the
 * given TimedSpec.
 */
package app.ui

import app.functions.Callback
import app.navigation.NavBuilder
import app.core2.TimedSpec

/**
 * Any caseIndex outside 0 to 6, including a negative one, falls to the else branch, which gives a
 * slide-out in direction 1.
 */
class NavGraphLambda(
    val route: TimedSpec,
    val caseIndex: Int,
) : Callback {

    // Even cases slide in, odd cases slide out; cases 0-1 and 4-5 use direction 0, cases 2-3 and 6-7 direction 1.
    override fun invoke(scope: Any?): Any? = when (caseIndex) {
        // The scope must be a NavBuilder; a null scope or one of another type makes the cast
        // throw.
        0 -> NavBuilder.slideIn(scope as NavBuilder, 0, route)
        1 -> NavBuilder.slideOut(scope as NavBuilder, 0, route)
        2 -> NavBuilder.slideIn(scope as NavBuilder, 1, route)
        3 -> NavBuilder.slideOut(scope as NavBuilder, 1, route)
        4 -> NavBuilder.slideIn(scope as NavBuilder, 0, route)
        5 -> NavBuilder.slideOut(scope as NavBuilder, 0, route)
        6 -> NavBuilder.slideIn(scope as NavBuilder, 1, route)
        else -> NavBuilder.slideOut(scope as NavBuilder, 1, route)
    }

}
