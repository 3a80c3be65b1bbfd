/*
 * Holds one static CompositionLocal, created at class load, whose default comes from an
 * IconProvider built with argument 6.
 */
package app.theme;

import app.icons.IconProvider;
import app.runtime.CompositionLocal;

public abstract class ButtonStyleDefaults {

    public static final CompositionLocal DEFAULT_COLOR;

    static {
        DEFAULT_COLOR = new CompositionLocal(new IconProvider(6));
    }
}
