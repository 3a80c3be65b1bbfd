/*
 * Holds one entry of a lazy list: a key function, a type function and the composable content. Key
 * and type are returned through the t_2 accessors, and the key may be null, as addHeader$default
 * passes when no string is given.
 */
package app.layout.lazy;

import m0.t_2;

import uj0.Function1;

public final class LazyListKeyedItem implements t_2 {
    public final c2.e_2 content;
    public final Function1 key;
    public final Function1 type;

    public LazyListKeyedItem(Function1 key, Function1 type, c2.e_2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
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
