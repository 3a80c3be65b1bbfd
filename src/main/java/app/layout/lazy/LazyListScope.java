package app.layout.lazy;

import app.compose2.LambdaDispatcher;

import app.functions.SelectorLambda;

import m0.n_2;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LazyListScope extends n_2 {
    /**
     * Initialized before the constructor body, so it exists when callback adds entries.
     */
    public final a3.a_2 items = new a3.a_2(14, (byte) 0);

    /**
     * callback fills this scope during construction.
     */
    public LazyListScope(Function1 callback) {
        callback.invoke(this);
    }

    /**
     * Bit 0 of mask drops str, so the header gets no key.
     */
    public static void addHeader$default(LazyListScope lazyListScope, String str, ComposableLambda content, int mask) {
        LambdaDispatcher noKey = null;
        if ((mask & 1) != 0) {
            str = null;
        }
        a3.a_2 items = lazyListScope.items;
        LambdaDispatcher key = str != null ? new LambdaDispatcher(1, str) : noKey;
        SelectorLambda type = new SelectorLambda(10);
        ContentWrapper wrapper = new ContentWrapper(content, 0);
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-857469575, true, wrapper);
        // Each header adds exactly one entry.
        items.d(1, new LazyListKeyedItem(key, type, composable));
    }

    /**
     * Adds i entries with no key and ReviewUtils.INSTANCE as the type function.
     */
    public static void addItemAt$default(LazyListScope lazyListScope, int i, ComposableLambda content) {
        lazyListScope.addItem(i, null, ReviewUtils.INSTANCE, content);
    }

    @Override
    public final a3.a_2 Arrangement.HorizontalOrVertical() {
        return this.items;
    }

    public final void addItem(int count, Function1 callback, Function1 callback2, ComposableLambda content) {
        LazyListKeyedItem lazyListKeyedItem = new LazyListKeyedItem(callback, callback2, content);
        this.items.d(count, lazyListKeyedItem);
    }
}
