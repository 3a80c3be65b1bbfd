/*
 * Builds one Module at class load, applies ModuleInitializer(28) to it, then publishes it as
 * settings.
 */
package settings;

import definitions.ModuleInitializer;

import modules.Module;

public abstract class SettingsHolder {
    public static final Module settings;

    static {
        ModuleInitializer initializer = new ModuleInitializer(28);
        Module module = new Module();
        initializer.invoke(module);
        settings = module;
    }
}
