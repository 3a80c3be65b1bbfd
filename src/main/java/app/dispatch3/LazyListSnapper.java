/*
 * Answers snapping queries from an IntSizeValue. Item count and visible indices come from its
 * layout info and scroll position. The per-viewport count divides the viewport's main-axis length
 * by the average visible item size plus spacing.
 */
package app.dispatch3;

import anchor.Orientation;

import collections.ListUtils;

import java.util.List;

import lazylayout.LazyListScrollState;

public final class LazyListSnapper implements LazyListScrollState {
    public final IntSizeValue sizeValue;

    public LazyListSnapper(IntSizeValue sizeValue) {
        this.sizeValue = sizeValue;
    }

    @Override
    public final int itemCount() {
        return sizeValue.layoutInfo().totalItemsCount;
    }

    @Override
    public final int lastVisibleIndex() {
        // Clamped to at most itemCount - 1. The visible list must not be empty, because its last
        // entry is read.
        return Math.min(itemCount() - 1, ((LazyListMeasuredItem) ListUtils.last((List) sizeValue.layoutInfo().visibleItems)).index);
    }

    @Override
    public final int visibleItemsPerViewport() {
        List visibleItemsInfo = (List) sizeValue.layoutInfo().visibleItems;
        if (visibleItemsInfo.isEmpty()) {
            return 0;
        } else {
            ContextHolder viewportInfo = sizeValue.layoutInfo();
            // Uses the height from the low 32 bits when vertical and the width from the high 32
            // bits otherwise.
            int viewportSize = (int) (viewportInfo.orientation == Orientation.Vertical ? viewportInfo.viewportSize() & 4294967295L : viewportInfo.viewportSize() >> 32);
            int averageSize = 0;
            ContextHolder itemsInfo = sizeValue.layoutInfo();
            List visibleItemsInfo2 = (List) itemsInfo.visibleItems;
            if (!visibleItemsInfo2.isEmpty()) {
                int totalSize = 0;
                int position = 0;
                int n = visibleItemsInfo2.size();
                while (position < n) {
                    totalSize += ((LazyListMeasuredItem) visibleItemsInfo2.get(position)).size;
                    position++;
                }
                // Integer division: sizes 100, 120 and 130 give 350/3 = 116, plus spacing 8 makes
                // 124, so a 1000 viewport fits 8.
                averageSize = totalSize / visibleItemsInfo2.size() + itemsInfo.spacing;
            }
            if (averageSize != 0) {
                int itemsInView = viewportSize / averageSize;
                if (itemsInView >= 1) {
                    return itemsInView;
                }

            }
            // Reached when the average is 0 or the viewport is shorter than one item, so a
            // non-empty list reports 1.
            return 1;
        }
    }

    @Override
    public final boolean hasVisibleItems() {
        return !((List) sizeValue.layoutInfo().visibleItems).isEmpty();
    }

    @Override
    public final int firstVisibleIndex() {
        // A negative scroll index is clamped to 0.
        return Math.max(0, sizeValue.scrollPosition.index.getIntValue());
    }
}
