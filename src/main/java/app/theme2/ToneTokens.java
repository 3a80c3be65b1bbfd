/*
 * Composition local to which ThemeContent provides a BackgroundTheme; it is built from
 * IndexedIconFactory(19).
 */
package app.theme2;

import app.icons2.IndexedIconFactory;

import app.runtime.CompositionLocal;

public abstract class ToneTokens {

    public static final CompositionLocal TONE_DEFAULT = new CompositionLocal(new IndexedIconFactory(19));
}
