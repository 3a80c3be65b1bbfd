/*
 * Holds the LocalKey, built once on ProviderFactory(2), through which ThemedContent provides a
 * TintTheme.
 */
package app.factory;

import app.coroutine2.LocalKey;

public abstract class ChipShapes {
    public static final LocalKey shapes;

    static {
        ProviderFactory factory = new ProviderFactory(2);
        LocalKey providableCompositionLocalOf = new LocalKey(factory);
        shapes = providableCompositionLocalOf;
    }
}
