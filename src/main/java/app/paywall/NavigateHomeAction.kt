/*
 * Both suspend helpers call o0.z_2.t with a fixed index and the given pagerState: the ordinal of
 * HOME in one, the literal 0 in the other.
 */
package app.paywall

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

suspend fun navigateHome(
    pagerState: o0.c_2,
) {
    o0.z_2.t(
        TopLevelDestination.HOME.ordinal,
        pagerState,
    )
}

suspend fun navigateToIndexZero(
    pagerState: o0.c_2,
) {
    o0.z_2.t(
        0,
        pagerState,
    )
}
