/*
 * Builds one shared module when the class loads; the static field is assigned only after the
 * configurator has run on it.
 */
package app.config3;

import app.transition.ModuleConfigurator;

public abstract class ConfigHolder {
    public static final mm0.a_2 defaultConfig;

    static {
        ModuleConfigurator configurator = new ModuleConfigurator(8);
        mm0.a_2 module = new mm0.a_2();
        configurator.invoke(module);
        defaultConfig = module;
    }
}
