package app.dispatch3;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;

import lazylayout.LazyListItemDescriptor;

/**
 * Holds key and type callbacks plus the span content. Only key and type are exposed through the
 * descriptor interface.
 */
public final class LazyListItemKey implements LazyListItemDescriptor {
    public final Function1 key;
    public final Function1 type;
    public final ComposableLambda span;

    public LazyListItemKey(Function1 key, Function1 type, ComposableLambda span) {
        this.key = key;
        this.type = type;
        this.span = span;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
