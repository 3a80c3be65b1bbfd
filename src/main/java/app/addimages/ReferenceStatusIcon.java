/*
 * Draws one of two icons based on selected, with a color from bk0.v_2.M applied to the current
 * p1.w_2.a value.
 */
package app.addimages;

import fj0.f0_2;

import app.provider.g0_2;
import app.provider.h0_2;

import app.layout2.k1_2;

public final class ReferenceStatusIcon implements uj0.e_2 {
    public final boolean selected;

    public ReferenceStatusIcon(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            // The value from g0_2.a is used when selected and h0_2.a otherwise, and both are read
            // through getValue on each call.
            w2.e_2 icon = this.selected ? (w2.e_2) g0_2.a.getValue() : (w2.e_2) h0_2.a.getValue();
            k1_2.a(48, 4, bk0.v_2.M((p1.v_2) composer.k(p1.w_2.a)), null, null, composer, icon);
        } else {
            composer.W();
        }
        return f0_2.a;
    }
}
