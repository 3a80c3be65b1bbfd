/*
 * Builds a di Module once at class load by handing a new Module to
 * DefinitionDispatcher(12).invoke, then exposes it as json.
 */
package app.peltelin;

import app.ui6.DefinitionDispatcher;

import di.Module;

public abstract class QuaveRioConstants {
    public static final Module json;

    static {
        DefinitionDispatcher dispatcher = new DefinitionDispatcher(12);
        Module module = new Module();
        dispatcher.invoke(module);
        json = module;
    }
}
