/*
 * Answers item-count and position queries for a TextAlignment from its current layout info. c
 * estimates how many lines fit in the viewport, e gives the scroll index clamped at zero, a gives
 * the item count, b gives an index capped at count minus one, and d reports whether any items are
 * laid out.
 */
package app.layout.lazy;

import app.compose.ui.Orientation;

import java.util.Collection;
import java.util.List;

import m0.r_2;

public final class LazyListItemProvider implements r_2 {
    public final TextAlignment owner;

    public LazyListItemProvider(TextAlignment textAlignment) {
        this.owner = textAlignment;
    }

    @Override
    public final int c() {
        TextAlignment textAlignment = this.owner;
        // With no laid-out items c returns 0, while otherwise its result is never below 1.
        boolean empty = ((List) textAlignment.getLayoutInfo().items).isEmpty();
        int i = 0;
        if (empty) {
            return 0;
        }
        NoEffect info = textAlignment.getLayoutInfo();
        // The viewport size is a packed long: the vertical orientation uses its low 32 bits and
        // the other orientations use its high 32 bits.
        int viewport = (int) (info.orientation == Orientation.Vertical ? info.getViewportSize() & 4294967295L : info.getViewportSize() >> 32);
        NoEffect info2 = textAlignment.getLayoutInfo();
        Object list = info2.items;
        if (!((List) list).isEmpty()) {
            int size = ((Collection) list).size();
            int i2 = 0;
            for (; i < size; i++) {
                i2 += ((PendingFrame) ((List) list).get(i)).size;
            }
            // The line size is the integer average item size plus spacing; for example, sizes 180
            // and 220 with spacing 50 give 250, so a viewport of 1000 yields 4.
            i = i2 / ((List) list).size() + info2.spacing;
        }
        // A zero line size or a viewport smaller than one line falls through to 1, which also
        // avoids dividing by zero.
        if (i != 0) {
            int lines = viewport / i;
            if (lines >= 1) {
                return lines;
            }
        }
        return 1;
    }

    @Override
    public final int e() {
        return Math.max(0, this.owner.scrollPosition.index.m());
    }

    @Override
    public final int a() {
        return this.owner.getLayoutInfo().itemCount;
    }

    @Override
    public final int b() {
        // The index of the item that gj0.n_2.u0 picks is capped at itemCount minus one.
        return Math.min(a() - 1, ((PendingFrame) gj0.n_2.u0((List) this.owner.getLayoutInfo().items)).index);
    }

    @Override
    public final boolean d() {
        return !((Collection) this.owner.getLayoutInfo().items).isEmpty();
    }
}
