/*
 * Adapts three kinds of scroll state behind one interface, chosen by mode: 0 for a StateHolder, 1
 * for a LazyListState and any other value for a PagerState. convertFloat forwards to the delegate
 * in every mode. computeScrollOffset gives an offset for item i: in modes 0 and 1 it is read from
 * the laid-out entries when found, and otherwise estimated from item size, lanes and content
 * padding. Any other mode instead clamps a page-based distance to the state's bounds. The padding,
 * first-index and scrollToItem helpers read or drive the same source, so mode must match its
 * runtime type or the casts throw.
 */
package pager;

import app.analytics.CommonUtils;
import app.anchor.FloatConverter;
import app.anchor.Orientation;
import app.anchor.ScrollController;
import app.koin.definitions.PageData;
import app.koin.definitions.PagerState;
import app.runtime.ParcelableFloatState;
import app.runtime.ParcelableIntState;
import collections.ListUtils;
import grid.DpConverter;
import mathutil.MathUtils;
import pagerutil.PagerDefaults;
import ui.layout.LazyItemInfo;
import ui.layout.LazyLayoutInfo;
import ui.layout.LazyListState;
import ui.layout.LazyUtils;

import java.util.List;

public final class ViewportMeasurer implements FloatConverter {
    /**
     * Fixed at construction, it picks both the cast applied to source and the branch every method
     * takes.
     */
    public final int mode;
    public final ScrollController source;
    public final FloatConverter delegate;

    public ViewportMeasurer(FloatConverter floatConverter, ScrollController scrollController, int i) {
        this.mode = i;
        this.source = scrollController;
        this.delegate = floatConverter;
    }

    @Override // app.anchor.FloatConverter
    public final float convertFloat(float f) {
        int i = this.mode;
        FloatConverter floatConverter = this.delegate;
        // All three branches forward the same way, so mode has no effect on the conversion.
        switch (i) {
            case 0:
                return floatConverter.convertFloat(f);
            case 1:
                return floatConverter.convertFloat(f);
            default:
                return floatConverter.convertFloat(f);
        }
    }

    public final int computeScrollOffset(int i) {
        int i2 = this.mode;
        ScrollController scrollController = this.source;
        switch (i2) {
            case 0:
                StateHolder state = (StateHolder) scrollController;
                PagerLayoutInfo layoutInfo = state.getLayoutInfo();
                // With nothing laid out there is no reference entry, so the offset is 0.
                if (((List) layoutInfo.items).isEmpty()) {
                    return 0;
                }
                int beforeContentPadding = getBeforeContentPadding();
                int firstItemIndex = getFirstItemIndex();
                // Index of the last laid-out entry, the upper end of the lookup range.
                int lastItemIndex = ((PageMeasure) ((List) layoutInfo.items).get(((List) layoutInfo.items).size() - 1)).index;
                // An index between getBeforeContentPadding() and the first laid-out index, both
                // inclusive, or after the first up to the last laid-out index, is looked up among
                // the laid-out entries. Any other index gets an estimate.
                if ((i <= firstItemIndex && beforeContentPadding <= i) || (firstItemIndex < i && i <= lastItemIndex)) {
                    // Linear search for the first entry whose index equals i; obj stays null when
                    // none matches, for instance when i falls in a gap inside the range.
                    Object obj = null;
                    List list = (List) layoutInfo.items;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= list.size()) {
                            break;
                        }
                        Object obj2 = list.get(i3);
                        if (((PageMeasure) obj2).index == i) {
                            obj = obj2;
                            break;
                        }
                        i3++;
                    }
                    PageMeasure pageMeasure = (PageMeasure) obj;
                    // The packed offset holds x in the high 32 bits and y in the low 32 bits.
                    if (layoutInfo.orientation != Orientation.Vertical) {
                        // Non-vertical layouts use the x half and vertical ones the y half; a
                        // missing entry gives 0 either way.
                        if (pageMeasure != null) {
                            return (int) (pageMeasure.packedOffset >> 32);
                        }
                        return 0;
                    } else if (pageMeasure != null) {
                        return (int) (pageMeasure.packedOffset & 0xffffffffL);
                    } else {
                        return 0;
                    }
                } else {
                    // Estimate the offset of an item outside the visible range.
                    int crossAxisCount = ((PagerLayoutInfo) state.layoutInfoState.getValue()).crossAxisCount;
                    int itemSize = DpConverter.itemSize(layoutInfo);
                    // Adding crossAxisCount - 1 away from zero before Java's truncating division
                    // rounds the row count outward, and crossAxisCount must be nonzero as the
                    // divisor. Take i=10, before padding 2, count 3, itemSize 100 and after
                    // padding 5: (2 + 8) / 3 = 3, and 3 * 100 - 5 = 295. For i=0 with the same
                    // values: (-2 - 2) / 3 = -1, which gives -105.
                    return (((crossAxisCount - 1) * (i < getBeforeContentPadding() ? -1 : 1)) + (i - getBeforeContentPadding())) / crossAxisCount * itemSize - getAfterContentPadding();
                }
            case 1:
                LazyListState state2 = (LazyListState) scrollController;
                LazyLayoutInfo layoutInfo2 = state2.getLayoutInfo();
                // Same empty-layout rule as mode 0.
                if (((List) layoutInfo2.items).isEmpty()) {
                    return 0;
                }
                // Unlike mode 0, every index is looked up among the laid-out entries first, with
                // no range check.
                Object obj3 = null;
                List list2 = (List) layoutInfo2.items;
                int i4 = 0;
                while (true) {
                    if (i4 >= list2.size()) {
                        break;
                    }
                    Object obj4 = list2.get(i4);
                    if (((LazyItemInfo) obj4).index == i) {
                        obj3 = obj4;
                        break;
                    }
                    i4++;
                }
                LazyItemInfo lazyItemInfo2 = (LazyItemInfo) obj3;
                // When no entry is found, i and the before padding are each integer-divided by the
                // lane count (the length of laneInfo.sizes, which must be nonzero) before the
                // subtraction. Take i=9, before padding 4, 2 lanes, itemSpacing 50 and after
                // padding 10: (4 - 2) * 50 - 10 = 90.
                if (lazyItemInfo2 == null) {
                    int itemSpacing = LazyUtils.itemSpacing(layoutInfo2);
                    int length = ((LazyLayoutInfo) state2.layoutInfoState.getValue()).laneInfo.sizes.length;
                    return ((i / length) - (getBeforeContentPadding() / length)) * itemSpacing - getAfterContentPadding();
                }
                // Same axis choice as mode 0: low 32 bits when vertical, high 32 bits otherwise.
                return (int) (layoutInfo2.orientation == Orientation.Vertical ? lazyItemInfo2.packedOffset & 0xffffffffL : lazyItemInfo2.packedOffset >> 32);
            default:
                PagerState state3 = (PagerState) scrollController;
                // Holds the page delta, i minus the current page, so target 5 from page 3 gives 2.
                int currentPage = i - ((ParcelableIntState) state3.scrollPosition.currentPage).readInt();
                // Pixel distance is delta times pageSize minus the current offset fraction times
                // pageSize, rounded: delta 2, pageSize 400 and fraction 0.25 give 800 - 100 = 700.
                int pageOffset = MathUtils.roundToInt(state3.pageSize() * currentPage - ((ParcelableFloatState) state3.scrollPosition.currentPageOffsetFraction).readFloat() * state3.pageSize() + 0);
                // The target currentOffset + distance is clamped to [minPosition, maxPosition]
                // before currentOffset is subtracted, so the result stays within the bounds:
                // offset 1000, distance 700 and max 1500 give 500.
                return (int) (CommonUtils.coerceInLong(PagerDefaults.currentOffset(state3) + pageOffset, state3.minPosition, state3.maxPosition) - PagerDefaults.currentOffset(state3));
        }
    }

    /**
     * Padding before the content, taken from int state holders in modes 0 and 1 and from a plain
     * field in the last mode.
     */
    public final int getBeforeContentPadding() {
        int readInt;
        int i = this.mode;
        ScrollController scrollController = this.source;
        switch (i) {
            case 0:
                return ((StateHolder) scrollController).paddings.before.readInt();
            case 1:
                readInt = ((ParcelableIntState) ((LazyListState) scrollController).paddings.beforePadding).readInt();
                return readInt;
            default:
                return ((PagerState) scrollController).beforeContentPadding;
        }
    }

    /**
     * Counterpart of getBeforeContentPadding for the padding after the content; both estimated
     * offsets in computeScrollOffset subtract it.
     */
    public final int getAfterContentPadding() {
        int readInt;
        int i = this.mode;
        ScrollController scrollController = this.source;
        switch (i) {
            case 0:
                return ((StateHolder) scrollController).paddings.after.readInt();
            case 1:
                readInt = ((ParcelableIntState) ((LazyListState) scrollController).paddings.afterPadding).readInt();
                return readInt;
            default:
                return ((PagerState) scrollController).afterContentPadding;
        }
    }

    /**
     * In modes 0 and 1 it is the index of the first laid-out entry, or 0 when nothing is laid out;
     * the last mode takes the first page through ListUtils.first and has no 0 fallback.
     */
    public final int getFirstItemIndex() {
        int i = this.mode;
        ScrollController scrollController = this.source;
        switch (i) {
            case 0:
                PageMeasure pageMeasure = (PageMeasure) ListUtils.firstOrNull((List) ((StateHolder) scrollController).getLayoutInfo().items);
                if (pageMeasure != null) {
                    return pageMeasure.index;
                }
                return 0;
            case 1:
                LazyItemInfo lazyItemInfo = (LazyItemInfo) ListUtils.firstOrNull((List) ((LazyListState) scrollController).getLayoutInfo().items);
                if (lazyItemInfo != null) {
                    return lazyItemInfo.index;
                }
                return 0;
            default:
                return ((PageData) ListUtils.first(((PagerState) scrollController).getPages().pages)).index;
        }
    }

    /**
     * Jumps to index i through each state's own API; mode 1 passes true, and the last mode asks
     * for page i with a fraction and true.
     */
    public final void scrollToItem(int i) {
        int i2 = this.mode;
        ScrollController scrollController = this.source;
        switch (i2) {
            case 0:
                ((StateHolder) scrollController).scrollToPage(i);
                return;
            case 1:
                ((LazyListState) scrollController).scrollToItem(i, true);
                return;
            default:
                PagerState state = (PagerState) scrollController;
                // (float) 0 / pageSize is 0.0 for any nonzero pageSize, so the page lands with no
                // offset fraction; a pageSize of 0 gives NaN.
                state.scrollTo((float) 0 / state.pageSize(), i, true);
                return;
        }
    }
}
