/*
 * Answers lazy-list semantic queries for a BoxScope by reading its layout info and scroll
 * position, and forwards item scrolls to BoxScope.scrollToPage.
 */
package ui.layout;

import app.anchor.Orientation;

import app.core.ResumableBlock;

import app.lazylist.anim.LazySemanticState;

import app.runtime.ColorPickerState;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import semantics.CollectionInfo;

public final class ScrollMeasurer implements LazySemanticState {
    public final BoxScope owner;

    public ScrollMeasurer(BoxScope boxScope) {
        this.owner = boxScope;
    }

    @Override
    public final int getViewportSize() {
        BoxScope boxScope = this.owner;
        // viewportSize packs two ints into one long: vertical layouts take the low 32 bits and
        // other layouts take the high 32. For (1080L << 32) | 1920, vertical gives 1920 and
        // horizontal gives 1080.
        return (int)(boxScope.getLayoutInfo().orientation == Orientation.Vertical ? boxScope.getLayoutInfo().viewportSize & 0xFFFFFFFFL :  boxScope.getLayoutInfo().viewportSize >> 32);
    }

    @Override
    public final float getScrollOffset() {
        BoxScope boxScope = this.owner;
        // Counts each page as 500 units and adds the page offset, so page 3 with offset 40 gives
        // 1540.
        return ((ColorPickerState) boxScope.scrollPosition.currentPage).getIntValue() * 500 + ((ColorPickerState) boxScope.scrollPosition.currentPageOffset).getIntValue();
    }

    @Override
    public final int getContentPadding() {
        BoxScope boxScope = this.owner;
        return boxScope.getLayoutInfo().beforeContentPadding + boxScope.getLayoutInfo().afterContentPadding;
    }

    @Override
    public final float getMaxScrollOffset() {
        BoxScope boxScope = this.owner;
        int n2 = ((ColorPickerState) boxScope.scrollPosition.currentPage).getIntValue();
        int n3 = ((ColorPickerState) boxScope.scrollPosition.currentPageOffset).getIntValue();
        // Adds 100 to the current offset while scrolling forward is possible, so 1540 becomes
        // 1640; otherwise the maximum equals the current offset.
        return boxScope.canScrollForward()
                ? ((float) (n2 * 500 + n3)) + ((float) 100) : (float) (n2 * 500 + n3);
    }

    @Override
    public final Object scrollToItem(int i, ResumableBlock continuation) {
        Object result = BoxScope.scrollToPage(this.owner, i, continuation);
        // Passes the suspend marker through so the caller suspends; any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final CollectionInfo collectionInfo() {
        return new CollectionInfo(-1, -1);
    }
}
