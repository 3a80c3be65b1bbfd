package app.auth;

import app.config.settings.MappingRegistry;
import app.dispatch.LambdaDispatcher;

public abstract class ConfigHolder {
    public static final MappingRegistry defaultConfig;

    // Built once by running the configuration lambda on a fresh registry.
    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(6);
        MappingRegistry registry = new MappingRegistry();
        dispatcher.invoke(registry);
        // Assigned only after the lambda has filled the registry, so other classes never see it
        // half-built.
        defaultConfig = registry;
    }
}
