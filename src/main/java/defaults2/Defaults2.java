/*
 * Builds DEFAULT_MODULE once, when the class loads, by filling a new Module through a
 * DefinitionDispatcher created with the argument 25.
 */
package defaults2;

import app.ui6.DefinitionDispatcher;
import modules.Module;

public abstract class Defaults2 {

    public static final Module DEFAULT_MODULE;

    static {
        DefinitionDispatcher definitionDispatcher = new DefinitionDispatcher(25);
        Module module = new Module();
        definitionDispatcher.invoke(module);
        DEFAULT_MODULE = module;
    }

    public Defaults2() {
    }
}
