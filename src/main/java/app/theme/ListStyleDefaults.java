/*
 * Holds one static CompositionLocal, created at class load, whose default comes from an
 * IconProvider built with argument 5.
 */
package app.theme;

import app.icons.IconProvider;
import app.runtime.CompositionLocal;

public abstract class ListStyleDefaults {

    public static final CompositionLocal DEFAULT_SIZE;

    static {
        IconProvider provider = new IconProvider(5);
        DEFAULT_SIZE = new CompositionLocal(provider);
    }
}
