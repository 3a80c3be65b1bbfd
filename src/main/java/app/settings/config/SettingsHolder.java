/*
 * Builds the SETTINGS module once, at class initialization, by running LambdaDispatcher kind 11 on
 * a fresh Module.
 */
package app.settings.config;

import app.compose5.LambdaDispatcher;

import modules.Module;

public abstract class SettingsHolder {

    public static final Module SETTINGS;

    static {
        LambdaDispatcher definition = new LambdaDispatcher(11);
        Module module = new Module();
        definition.invoke(module);
        SETTINGS = module;
    }
}
