/*
 * Collects entries into the a3.a_2 list. The constructor hands the new scope to a callback, which
 * adds entries through addItem or the two static helpers before the constructor returns. Each
 * entry is a LazyListKeyedItem.
 */
package app.layout.lazy;

import app.compose2.LambdaDispatcher;

import app.functions.SelectorLambda;

import m0.n_2;

import uj0.Function1;

public final class LazyListScope extends n_2 {
    public final a3.a_2 items = new a3.a_2(14, (byte) 0);

    /**
     * The callback runs inside the constructor, which works because the field initializer for
     * items has already run by the time the body starts.
     */
    public LazyListScope(Function1 callback) {
        callback.invoke(this);
    }

    public static void addHeader$default(LazyListScope lazyListScope, String str, c2.e_2 content, int mask) {
        LambdaDispatcher noKey = null;
        // Bit 1 of mask discards str, so the header has no key.
        if ((mask & 1) != 0) {
            str = null;
        }
        a3.a_2 items = lazyListScope.items;
        LambdaDispatcher key = str != null ? new LambdaDispatcher(1, str) : noKey;
        SelectorLambda type = new SelectorLambda(10);
        ContentWrapper wrapper = new ContentWrapper(content, 0);
        c2.e_2 composable = new c2.e_2(wrapper, true, -857469575);
        // A header is added with a count of 1, and its content is wrapped in ContentWrapper case
        // 0.
        items.d(1, new LazyListKeyedItem(key, type, composable));
    }

    public static void addItemAt$default(LazyListScope lazyListScope, int i, c2.e_2 content) {
        // No key is given, and ReviewUtils.INSTANCE is used as the type function.
        lazyListScope.addItem(i, null, ReviewUtils.INSTANCE, content);
    }

    @Override
    public final a3.a_2 k() {
        return this.items;
    }

    public final void addItem(int count, Function1 callback, Function1 callback2, c2.e_2 content) {
        LazyListKeyedItem lazyListKeyedItem = new LazyListKeyedItem(callback, callback2, content);
        this.items.d(count, lazyListKeyedItem);
    }
}
