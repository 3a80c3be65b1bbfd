package app.config3;

import app.transition.ModuleConfigurator;

public abstract class ConfigHolder {
    public static final org.koin.core.module.Module defaultConfig;

    static {
        ModuleConfigurator configurator = new ModuleConfigurator(8);
        org.koin.core.module.Module module = new org.koin.core.module.Module();
        configurator.invoke(module);
        defaultConfig = module;
    }
}
