/*
 * Builds one shared Module when the class is first loaded, by passing a new Module to a
 * LambdaDispatcher constructed with 20, and then publishing it.
 */
package app.registry;

import app.editor.callbacks.LambdaDispatcher;
import nk0.Module;

public abstract class RegistryHolder {

    public static final Module defaultRegistry;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(20);
        Module registry = new Module();
        dispatcher.invoke(registry);
        defaultRegistry = registry;
    }
}
