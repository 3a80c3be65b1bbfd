/*
 * Builds one MappingRegistry when the class is first loaded, fills it through a factory, and
 * shares it as defaultSettings.
 */
package app.defaults;

import welratro.KoinModuleFactory;
import app.config.settings.MappingRegistry;

public abstract class AppDefaults
{
    public static final MappingRegistry defaultSettings;

    static {
        KoinModuleFactory factory = new KoinModuleFactory(27);
        MappingRegistry registry = new MappingRegistry();
        factory.invoke(registry);
        defaultSettings = registry;
    }
}
