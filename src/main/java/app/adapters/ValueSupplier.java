/*
 * Supplies a value on demand from an IntSizeValue: kind 0 returns whether its source is complete,
 * kind 1 the current value, and any other kind true only while the current items are non-empty and
 * the source is not complete.
 */
package app.adapters;

import java.util.Collection;

import app.dispatch3.IntSizeValue;

import app.functions.ActionCallback;

public final class ValueSupplier implements ActionCallback {
    public final int kind;
    public final IntSizeValue holder;

    public ValueSupplier(IntSizeValue intSizeValue, int i) {
        this.kind = i;
        this.holder = intSizeValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.holder.source.isComplete();
            case 1:
                return this.holder.current().value;
            default:
                IntSizeValue intSizeValue = this.holder;
                Collection list = (Collection) intSizeValue.current().items;
                // For example, two items with an incomplete source give true; an empty collection
                // or a complete source gives false.
                return Boolean.valueOf((list.isEmpty() || intSizeValue.source.isComplete()) ? false : true);
        }
    }
}
