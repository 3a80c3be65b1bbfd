/*
 * Builds a type bitmask from the two flags and the default-argument mask, runs the callback on a
 * TypeInsetsBuilder seeded with the stored listener, then keeps the builder's listener.
 */
package app.layout;

import app.functions.Callback;
import app.serialization.GenAiPriceCoefficientsSerializer;

public final class LayoutFlags {
    public GenAiPriceCoefficientsSerializer listener;

    public static void updateFlags(LayoutFlags flags, boolean includeBit2, boolean includeBit1, Callback callback, int mask) {
        int typeMask = 0;
        // Default-argument mask: bit 0 clears the implicit flag, bits 1 and 2 reset the given flags.
        boolean includeBit8 = (mask & 1) == 0;
        if ((mask & 2) != 0) {
            includeBit2 = false;
        }
        if ((mask & 4) != 0) {
            includeBit1 = false;
        }
        if (includeBit8) {
            typeMask = 8;
        }
        if (includeBit2) {
            typeMask |= 2;
        }
        if (includeBit1) {
            typeMask |= 1;
        }
        // Example: mask 7 clears bit 8 and both flags, leaving 0 and throwing; mask 0 with both
        // flags true gives 8|2|1 = 11.
        if (typeMask == 0) {
            throw new IllegalArgumentException("A type is required");
        }
        TypeInsetsBuilder builder = new TypeInsetsBuilder(typeMask, flags.listener);
        callback.invoke(builder);
        // Written back after the callback, so a listener the callback set on the builder replaces
        // the stored one.
        flags.listener = builder.listener;
    }
}
