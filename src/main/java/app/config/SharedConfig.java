/*
 * Builds one MappingRegistry at class load, passes it to a LambdaDispatcher created with 28, and
 * only then publishes it in config.
 */
package app.config;

import app.dispatch.LambdaDispatcher;

import app.config.settings.MappingRegistry;

public abstract class SharedConfig {

    public static final MappingRegistry config;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(28);
        MappingRegistry mappingRegistry = new MappingRegistry();
        dispatcher.invoke(mappingRegistry);
        config = mappingRegistry;
    }
}
