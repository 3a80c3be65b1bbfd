/*
 * Holds the LocalKey, built once on ProviderFactory(0), through which ThemedContent provides a
 * BackgroundTheme.
 */
package app.factory;

import app.coroutine2.LocalKey;

public abstract class CardShapes {
    public static final LocalKey shapes;

    static {
        ProviderFactory factory = new ProviderFactory(0);
        LocalKey providableCompositionLocalOf = new LocalKey(factory);
        shapes = providableCompositionLocalOf;
    }
}
