/*
 * Kotlin zero-argument function that casts the held source to gj0.a_2 and returns its size as an
 * Integer. Both variant values take identical paths, so variant does not change the result.
 */
package app.speaker;

import kotlin.jvm.functions.Function0;

public final class ListSizeSupplier implements Function0 {
    public final int variant;

    public final mj0.a_2 source;

    public ListSizeSupplier(mj0.a_2 source, int i) {
        this.variant = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The cast throws ClassCastException if source is not a gj0.a_2.
                gj0.a_2 collection = (gj0.a_2) source;
                return Integer.valueOf(collection.size());
            default:
                gj0.a_2 collection2 = (gj0.a_2) source;
                return Integer.valueOf(collection2.size());
        }
    }
}
