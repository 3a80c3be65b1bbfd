/*
 * Builds one shared Module when the class is first loaded, by passing a new Module to a
 * LambdaDispatcher constructed with 21, and then publishing it.
 */
package app.actions3;

import app.editor.callbacks.LambdaDispatcher;
import nk0.Module;

public abstract class ActionRegistryHolder {
    public static final Module defaultRegistry;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(21);
        final Module registry = new Module();
        dispatcher.invoke(registry);
        defaultRegistry = registry;
    }
}
