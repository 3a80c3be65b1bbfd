/*
 * Static helpers that find the neighbour just beyond the visible window of a pager or a lazy list,
 * either by item index or by row or column.
 */
package app.dispatch3;

import anchor.Orientation;

import collections.ListUtils;

import java.util.List;

import pager.PagerLayoutInfo;

import pager.PagerPage;

public final class LazyListScrollMath {
    public int index;
    public boolean reverse;
    public int offset;
    public float fraction;
    public Object value;




    /**
     * Reads the last visible page when moving forward and the first otherwise, so at least one
     * page must be visible. A last index of 7 gives 8.
     */
    public static int nextIndex(PagerLayoutInfo info, boolean forward) {
        return forward
                ? ((PagerPage) ListUtils.last((List) info.visiblePages)).index + 1
                : ((PagerPage) ListUtils.first((List) info.visiblePages)).index - 1;
    }

    public static int nextIndexOfScroll(ContextHolder info, boolean forward) {
        return forward
                ? ((LazyListMeasuredItem) ListUtils.last((List) info.visibleItems)).index + 1
                : ((LazyListMeasuredItem) ListUtils.first((List) info.visibleItems)).index - 1;
    }








    public static int nextOffset(PagerLayoutInfo info, boolean forward) {
        if (forward) {
            PagerPage page = (PagerPage) ListUtils.last((List) info.visiblePages);
            // Uses the row when vertical and the column otherwise, so a last page in row 3 gives
            // 4.
            int line = info.orientation == Orientation.Vertical ? page.row : page.column;
            return line + 1;
        } else {
            PagerPage page = (PagerPage) ListUtils.first((List) info.visiblePages);
            int line = info.orientation == Orientation.Vertical ? page.row : page.column;
            return line - 1;
        }
    }
}
