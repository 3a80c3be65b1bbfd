/*
 * Gives LazyListScrollable the scroll metrics of an IntSizeValue. Viewport and content lengths
 * come from its layout info, offsets from its scroll position, and the collection shape from a
 * derived state built once in the constructor.
 */
package app.dispatch3;

import adapters.ValueSupplier;

import anchor.Orientation;

import app.core.ResumableBlock;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import lazylayout.LazyListScrollable;

import ranges.ScrollRange;

import app.runtime.ComposeHelpers;

import runtime.StateValue;

public final class LazyListLayoutInfo implements LazyListScrollable {
    public final IntSizeValue scrollOffset;
    /**
     * Holds the constructor's vertical flag, which collectionInfo uses to order the ScrollRange
     * arguments.
     */
    public final boolean viewportOffset;
    public final StateValue derived;



    public LazyListLayoutInfo(IntSizeValue state, boolean vertical) {
        this.scrollOffset = state;
        this.viewportOffset = vertical;
        this.derived = ComposeHelpers.derivedStateOf(new ValueSupplier(state, 1));
    }

    @Override
    public final int viewportSize() {
        // Uses the low 32 bits when vertical and the high 32 bits otherwise. A packed value of
        // 0x0000043800000780 gives 1920 when vertical and 1080 otherwise.
        return (int) (scrollOffset.layoutInfo().orientation == Orientation.Vertical ? scrollOffset.layoutInfo().viewportSize() & 4294967295L : scrollOffset.layoutInfo().viewportSize() >> 32);
    }




    @Override
    public final float currentOffset() {
        int firstItemIndex = scrollOffset.scrollPosition.index.getIntValue();
        int firstItemScrollOffset = scrollOffset.scrollPosition.offset.getIntValue();
        // Index 3 with offset 40 gives 500*3+40 = 1540.
        return 500 * firstItemIndex + firstItemScrollOffset;

    }

    @Override
    public final int contentLength() {
        // End offset minus start offset, so a start of -20 and an end of 980 give 1000.
        return (-scrollOffset.layoutInfo().startOffset) + scrollOffset.layoutInfo().endOffset;

    }


    @Override
    public final float maxOffset() {
        int prefetchFirstItemIndex = scrollOffset.scrollPosition.index.getIntValue();
        int prefetchFirstItemScrollOffset = scrollOffset.scrollPosition.offset.getIntValue();
        // Leave headroom while further content can still be reached.
        if (scrollOffset.canScrollForward()) {
            // With the currentOffset example, this returns 1640 while forward scrolling is
            // possible.
            return ((float) (500 * prefetchFirstItemIndex + prefetchFirstItemScrollOffset) + 100);
        } else {
            return (500 * prefetchFirstItemIndex + prefetchFirstItemScrollOffset);
        }
    }


    @Override
    public final Object scrollToItem(int index, ResumableBlock continuation) {
        Object result = IntSizeValue.scrollTo(this.scrollOffset, index, continuation);
        // Passes the suspension marker up unchanged so the caller suspends too. Otherwise it
        // completes with Unit.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }


    @Override
    public final ScrollRange collectionInfo() {
        // When viewportOffset is true, the derived count goes first and 1 second. Otherwise the
        // order is swapped.
        return this.viewportOffset ? new ScrollRange(((Number)this.derived.getValue()).intValue(), 1) : new ScrollRange(1, ((Number)this.derived.getValue()).intValue());
    }


}
