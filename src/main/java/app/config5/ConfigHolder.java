/*
 * Exposes one shared MappingRegistry, filled by a SettingsInitializer built with 12 during class
 * initialisation before being published.
 */
package app.config5;

import app.config.settings.MappingRegistry;

import app.setup.SettingsInitializer;

public abstract class ConfigHolder {
    public static final MappingRegistry config;

    static {
        SettingsInitializer initializer = new SettingsInitializer( 12 );
        MappingRegistry mappingRegistry = new MappingRegistry();
        initializer.invoke( mappingRegistry );
        config = mappingRegistry;
    }
}
