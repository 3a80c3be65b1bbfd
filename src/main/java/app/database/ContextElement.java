/*
 * A coroutine context element that carries a DatabaseImpl, which code in that context can find by
 * looking up KEY. Removal, combining and lookup are all handed to CollectionUtils, with this
 * element passed in.
 */
package app.database;

import app.auth3.SharedProvider;

import coroutines.Context;
import coroutines.Element;
import coroutines.Key;

import functions.SuspendFunction2;

import utils.CollectionUtils;

public final class ContextElement implements Element {
    public static final SharedProvider KEY = new SharedProvider(11);
    public final DatabaseImpl database;

    public ContextElement(DatabaseImpl database) {
        this.database = database;
    }

    @Override // coroutines.Element
    public final Context minusKey(Key key) {
        return CollectionUtils.minusKey(this, key);
    }

    @Override // coroutines.Element
    public final Object fold(SuspendFunction2 operation, Object obj) {
        // A single element folds by applying the operation once, to the accumulator and this
        // element.
        return operation.invoke(obj, this);
    }

    @Override // coroutines.Element
    public final Context plus(Context context) {
        return CollectionUtils.plus(this, context);
    }

    @Override // coroutines.Element
    public final Key getKey() {
        return KEY;
    }

    @Override // coroutines.Element
    public final Element get(Key key) {
        return CollectionUtils.get(this, key);
    }
}
