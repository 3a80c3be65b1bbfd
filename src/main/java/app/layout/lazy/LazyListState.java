/*
 * Maps a TextAlignment's scroll position and layout info onto the y0_2 interface. Scroll distance
 * is approximated by treating each item as 500 units plus the offset. The item count is kept as
 * derived state computed by VisibilityCheck case 0.
 */
package app.layout.lazy;

import app.editor.MultiActionLambda;

import app.compose.ui.Orientation;

import fj0.Unit;

import kj0.CoroutineSingletons;

import m0.y0_2;

import app.coroutine2.c0_2;
import app.coroutine2.p_2;

public final class LazyListState implements y0_2 {
    public final c0_2 itemCount;
    public final TextAlignment owner;
    public final boolean vertical;

    public LazyListState(TextAlignment textAlignment, boolean z) {
        this.owner = textAlignment;
        this.vertical = z;
        this.itemCount = p_2.r(new VisibilityCheck(textAlignment, 0));
    }

    @Override
    public final int d() {
        // Before-content padding minus the viewport start offset; for example, 16 and -16 give 32.
        return this.owner.getLayoutInfo().beforeContentPadding - this.owner.getLayoutInfo().viewportStartOffset;
    }

    @Override
    public final float b() {
        TextAlignment textAlignment = this.owner;
        // For example, index 3 with offset 40 gives 3 × 500 + 40 = 1540.
        return textAlignment.scrollPosition.index.m() * 500 + textAlignment.scrollPosition.scrollOffset.m();
    }

    @Override
    public final float e() {
        TextAlignment textAlignment = this.owner;
        int m = textAlignment.scrollPosition.index.m();
        int m2 = textAlignment.scrollPosition.scrollOffset.m();
        if (textAlignment.canScrollForward()) {
            // leaves room beyond the last item while more content can be scrolled to
            return (float) (m2 + (m * 500)) + 100;
        }
        return m2 + (m * 500);
    }

    @Override
    public final int a() {
        // Reads the low 32 bits of the packed viewport size for the vertical orientation and the
        // high 32 bits otherwise.
        return (int) (this.owner.getLayoutInfo().orientation == Orientation.Vertical ? this.owner.getLayoutInfo().getViewportSize() & 4294967295L : this.owner.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final r3.d_2 f() {
        c0_2 derivedState = this.itemCount;
        // The count goes first when vertical and second otherwise, with 1 in the other position.
        return this.vertical ? new r3.d_2(((Number) derivedState.getValue()).intValue(), 1) : new r3.d_2(1, ((Number) derivedState.getValue()).intValue());
    }

    @Override
    public final Object c(int i, MultiActionLambda multiActionLambda) {
        Object result = TextAlignment.scrollToItem(this.owner, i, multiActionLambda);
        // Any result other than the suspension marker is replaced by Unit, so callers see either
        // suspension or completion.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
