/*
 * Composition local to which ThemeContent provides the shared GradientColors; it is built from
 * IndexedIconFactory(20).
 */
package app.theme2;

import app.icons2.IndexedIconFactory;

import app.runtime.CompositionLocal;

public abstract class SurfaceTokens {

    public static final CompositionLocal DEFAULT_SURFACE = new CompositionLocal(new IndexedIconFactory(20));
}
