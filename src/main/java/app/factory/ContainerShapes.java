/*
 * Holds the LocalKey, built once on ProviderFactory(1), through which ThemedContent provides
 * GradientColors (defaultGradients).
 */
package app.factory;

import app.coroutine2.LocalKey;

public abstract class ContainerShapes {
    public static final LocalKey shapes;

    static {
        ProviderFactory factory = new ProviderFactory(1);
        LocalKey providableCompositionLocalOf = new LocalKey(factory);
        shapes = providableCompositionLocalOf;
    }
}
