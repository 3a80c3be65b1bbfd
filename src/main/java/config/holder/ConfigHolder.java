package config.holder;

import app.config.settings.MappingRegistry;

import lambdas2.LambdaDispatcher;

public abstract class ConfigHolder {
    public static final MappingRegistry config;

    static {
        // Builds the registry by applying the configuration lambda to a fresh instance.
        LambdaDispatcher configurer = new LambdaDispatcher(1);
        MappingRegistry registry = new MappingRegistry();
        configurer.invoke(registry);
        // If the configuration lambda throws, config is never assigned and class initialization
        // fails.
        config = registry;
    }
}
