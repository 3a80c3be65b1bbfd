/*
 * Coroutine context element that also serves as an item loader, handing out the items of the
 * Composer it wraps. Every instance reports the same static KEY. get, plus and minusKey are
 * delegated to CollectionUtils. fold calls the operation once, with the initial value and this
 * element.
 */
package app.theme;

import app.ads.ProjectUtils;
import app.render.ItemLoader;
import app.runtime.Composer;

import coroutinehelpers.CollectionUtils;

import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.CoroutineContext;

import functions.SuspendFunction2;

import java.util.List;

public final class SessionContextElement implements ItemLoader, ContextElement {

    public final Composer dataSource;
    public static final ProjectUtils KEY = new ProjectUtils(10);

    public SessionContextElement(Composer slideLoader) {
        super();
        this.dataSource = slideLoader;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return CollectionUtils.minusKey(this, key);
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CollectionUtils.plus(this, context);
    }

    /**
     * The count argument is not read, and the data source's full item list is returned.
     */
    @Override
    public final List loadItems(Integer count) {
 		return this.dataSource.getItems();
    }

    @Override
    public final ContextKey getKey() {
        return SessionContextElement.KEY;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return CollectionUtils.get(this, key);
    }
}
