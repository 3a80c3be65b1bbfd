/*
 * Builds BoxScope instances. Each one gets its own SynchronizedPool of the given size and the
 * given supplier, but all of them share the one DEFAULT_CACHE.
 */
package loader;

import scopes.BoxScope;
import app.ads.MultiRoleHandler;
import app.filter2.SynchronizedPool;

public abstract class LoaderFactory {

    public static final MultiRoleHandler DEFAULT_CACHE = new MultiRoleHandler(20);

    public static BoxScope create(int maxPoolSize, Supplier supplier) {
        return new BoxScope(new SynchronizedPool(maxPoolSize), supplier, DEFAULT_CACHE);
    }
}
