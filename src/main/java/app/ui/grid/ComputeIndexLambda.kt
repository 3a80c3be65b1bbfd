/*
 * Reads one value from the pager on each call, and variant picks which one: whether the last page
 * is visible, the current page, the page count, or the page being scrolled toward or settled on.
 * Nothing is cached, so each call sees the pager's current state.
 */
package app.ui.grid

import mh0.ListAccess
import app.koin.definitions.PageInfo
import app.koin.definitions.PagerModel
import app.koin.definitions.PagerThresholds
import app.runtime.FloatValueState
import app.runtime.IntValueState

/**
 * Shared lambda class reading page indices and flags from a pager.
 */
class ComputeIndexLambda(
    @JvmField val state: PagerModel,
    @JvmField val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val n: Int
        when (variant) {
            0 -> {
                val pager = state
                val pageCount = pager.pageCount()
                // Returns true when the last visible index is at least pageCount - 1: with 5
                // pages, index 4 gives 5 > 4. When no pages are visible the index counts as 0.
                val lastPage = ListAccess.lastOrNullOf(pager.layoutInfo().visiblePages) as PageInfo?
                return (lastPage?.index ?: 0) + 1 > pageCount - 1
            }
            1 -> n = (state.scrollPosition.currentPage as IntValueState).intValue()
            2 -> n = (state.scrollPosition.currentPage as IntValueState).intValue()
            3 -> n = state.pageCount()
            4 -> n = state.pageCount()
            5 -> {
                val pager = state
                // While scrolling, the animation's target page replaces the current page.
                return if (pager.scrollable.isScrolling()) pager.animationTargetPage.intValue()
                else (pager.scrollPosition.currentPage as IntValueState).intValue()
            }
            // When not scrolling this is the current page, and a programmatic target other than -1
            // wins next. The threshold fraction is capped at half a page, so a 600px threshold on
            // 1000px pages still means 0.5.
            6 -> {
                val pager = state
                val targetOverride = pager.programmaticTarget
                val scrolling = pager.scrollable.isScrolling()
                val position = pager.scrollPosition
                // Past the position threshold the page in the last scroll direction becomes the target
                n = pager.clampPage(
                    if (!scrolling) (position.currentPage as IntValueState).intValue()
                    else if (targetOverride.intValue() != -1) targetOverride.intValue()
                    else if (Math.abs((position.pageOffsetFraction as FloatValueState).floatValue()) >=
                        Math.abs(Math.min(pager.density.toPx(PagerThresholds.positionThreshold), pager.pageSize() / 2.0f) / pager.pageSize())
                    ) (if (pager.lastScrollForward.value as Boolean) pager.basePage + 1 else pager.basePage)
                    else (position.currentPage as IntValueState).intValue()
                )
            }
            else -> n = state.pageCount()
        }
        return n
    }
}
