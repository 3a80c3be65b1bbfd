/*
 * Mutable holder that pairs a scroll config with an anchor state, constraints and a target offset;
 * anchorState starts null and targetOffset starts at zero.
 */
package ui.layout;

import app.compose.slots.ComposeSlotFunction2;

import app.ui.density.Constraints;

import pager.IntArrayPair;

public final class ScrollAnchor {
    public IntArrayPair anchorState;
    public final ComposeSlotFunction2 scrollConfig;
    public long constraints;
    public float targetOffset;

    public ScrollAnchor(ComposeSlotFunction2 scrollConfig) {
        this.scrollConfig = scrollConfig;
        this.constraints = Constraints.create(0, 0, 15);
    }
}
