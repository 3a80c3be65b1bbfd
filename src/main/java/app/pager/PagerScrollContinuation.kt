/*
 * Scrolls a PagerState to a given page, choosing the call by variant. Variants 0 and 4 and any
 * unlisted value use scrollToPage, and 2 and 3 use moveToPage. Variant 1 waits until scrolling is
 * ready, then snaps to the coerced page with a zero offset, which passes the -0.5 to 0.5 range
 * check.
 */
package app.pager

import app.koin.definitions.PagerState
import app.preconditions.Preconditions

class PagerScrollContinuation(
    private val pager: PagerState,
    private val page: Int,
    private val variant: Int,
) {

    suspend fun scroll() {
        when (variant) {
            0 -> PagerState.scrollToPage(pager, page)
            1 -> {
                pager.awaitScrollReady()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    Preconditions.fail("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                pager.snapToPage(0.0f, pager.coercePage(page), true)
            }

            2 -> PagerState.moveToPage(page, pager)

            3 -> PagerState.moveToPage(page, pager)

            4 -> PagerState.scrollToPage(pager, page)

            else -> PagerState.scrollToPage(pager, page)
        }
    }
}
