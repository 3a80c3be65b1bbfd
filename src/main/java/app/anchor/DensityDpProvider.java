/*
 * Converts a fixed size to dp through the given Density when invoked. Kind 0 converts 125, and any
 * other kind converts DimensionConstants.DEFAULT_DP; either result is boxed as a Float.
 */
package app.anchor;

import app.ui.density.Density;
import app.ui6.DimensionConstants;
import ai0.ActionCallback;

public final class DensityDpProvider implements ActionCallback {
    public final int kind;
    public final Density density;

    public DensityDpProvider(Density density, int i) {
        this.kind = i;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.density.toDp(125));
            default:
                return Float.valueOf(this.density.toDp(DimensionConstants.DEFAULT_DP));
        }
    }
}
