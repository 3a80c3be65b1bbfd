/*
 * Builds the settings module once, during class initialization, by running a SwitchFunction on a
 * fresh Module and publishing it.
 */
package app.settings2;

import app.dispatch8.SwitchFunction;
import di.Module;

public abstract class AppSettings {
    public static final Module settings;

    static {
        SwitchFunction function = new SwitchFunction(7);
        Module module = new Module();
        function.invoke(module);
        settings = module;
    }
}
