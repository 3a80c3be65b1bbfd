/*
 * Computes one value from a TextAlignment on each call, chosen by caseIndex: 0 gives the item
 * count, 1 gives true when items are laid out and scrollingState is not active, and any other
 * value gives whether scrollingState is active. LazyListState uses case 0 as the calculation
 * behind its derived item count.
 */
package app.layout.lazy;

import java.util.Collection;

import uj0.Function0;

public final class VisibilityCheck implements Function0 {
    public final int caseIndex;
    public final TextAlignment owner;

    public VisibilityCheck(TextAlignment textAlignment, int i) {
        this.caseIndex = i;
        this.owner = textAlignment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Integer.valueOf(this.owner.getLayoutInfo().itemCount);
            case 1: {
                TextAlignment owner = this.owner;
                return Boolean.valueOf(!((Collection) owner.getLayoutInfo().items).isEmpty() && !owner.scrollingState.isActive());
            }
            default:
                return Boolean.valueOf(this.owner.scrollingState.isActive());
        }
    }
}
