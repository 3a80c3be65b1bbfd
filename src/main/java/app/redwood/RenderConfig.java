package app.redwood;

import app.di13.ModuleLambda;

public abstract class RenderConfig {
    public static final org.koin.core.module.Module config;

    static {
        // The module is built once, at class initialisation.
        ModuleLambda moduleLambda = new ModuleLambda(25);
        org.koin.core.module.Module module = new org.koin.core.module.Module();
        moduleLambda.invoke(module);
        config = module;
    }
}
