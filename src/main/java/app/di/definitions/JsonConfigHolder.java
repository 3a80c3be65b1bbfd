/*
 * Builds one DefinitionModule during class initialization by letting a DefinitionDispatcher of
 * kind 28 fill it, then publishes the module as config.
 */
package app.di.definitions;

import app.modules.DefinitionModule;

import app.ui6.DefinitionDispatcher;

public abstract class JsonConfigHolder {
    public static final DefinitionModule config;

    static {
        DefinitionDispatcher dispatcher = new DefinitionDispatcher(28);
        DefinitionModule module = new DefinitionModule();
        dispatcher.invoke(module);
        config = module;
    }
}
