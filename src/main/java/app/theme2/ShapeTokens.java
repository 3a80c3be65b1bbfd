/*
 * Composition local to which ThemeContent provides a TintTheme; it is built from
 * IndexedIconFactory(21).
 */
package app.theme2;

import app.icons2.IndexedIconFactory;

import app.runtime.CompositionLocal;

public abstract class ShapeTokens {

    public static final CompositionLocal DEFAULT_SHAPE = new CompositionLocal(new IndexedIconFactory(21));
}
