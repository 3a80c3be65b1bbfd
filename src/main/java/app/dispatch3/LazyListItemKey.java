/*
 * Immutable descriptor for one interval. The key and type callbacks are returned by getKey and
 * getType, and the span lambda is read from its public field.
 */
package app.dispatch3;

import app.compose4.ComposableLambda;

import functions.ValueCallback;

import lazylayout.LazyListItemDescriptor;

public final class LazyListItemKey implements LazyListItemDescriptor {
    public final ValueCallback key;
    public final ValueCallback type;
    public final ComposableLambda span;

    public LazyListItemKey(ValueCallback key, ValueCallback type, ComposableLambda span) {
        this.key = key;
        this.type = type;
        this.span = span;
    }

    @Override
    public final ValueCallback getKey() {
        return this.key;
    }

    @Override
    public final ValueCallback getType() {
        return this.type;
    }
}
