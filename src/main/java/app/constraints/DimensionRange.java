/*
 * Groups three Dimensions labelled base, min and max. Only base receives the given TabSlotWidth
 * and string, while min and max get nulls. All three share the trailing argument 25.
 */
package app.constraints;

import app.ui.density.TabSlotWidth;

import app.dimensions.Dimension;

public final class DimensionRange {

    public final Dimension baseDimension;

    public final Dimension minDimension;

    public final Dimension maxDimension;

    public DimensionRange(TabSlotWidth tabSlotWidth, String str) {
        this.baseDimension = new Dimension(tabSlotWidth, str, "base", 25);
        this.minDimension = new Dimension(null, null, "min", 25);
        this.maxDimension = new Dimension(null, null, "max", 25);
    }
}
