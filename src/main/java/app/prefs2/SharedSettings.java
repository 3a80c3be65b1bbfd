/*
 * Builds its own MappingRegistry at class load, filled by a DispatchLambda created with 22,
 * separate from the one AppConfig builds.
 */
package app.prefs2;

import app.config.settings.MappingRegistry;
import app.core2.DispatchLambda;

public abstract class SharedSettings {
    public static final MappingRegistry settings;

    static {
        DispatchLambda builder = new DispatchLambda(22);
        MappingRegistry mappingRegistry = new MappingRegistry();
        builder.invoke(mappingRegistry);
        settings = mappingRegistry;
    }
}
