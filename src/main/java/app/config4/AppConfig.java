/*
 * Builds one shared MappingRegistry at class load: a DispatchLambda created with 20 fills a new
 * registry, which is only then stored in settings.
 */
package app.config4;

import app.config.settings.MappingRegistry;
import app.core2.DispatchLambda;

public abstract class AppConfig {
    public static final MappingRegistry settings;

    static {
        DispatchLambda builder = new DispatchLambda(20);
        MappingRegistry mappingRegistry = new MappingRegistry();
        builder.invoke(mappingRegistry);
        settings = mappingRegistry;
    }
}
