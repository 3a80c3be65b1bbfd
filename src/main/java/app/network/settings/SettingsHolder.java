/*
 * Builds the a_2 settings object once at class load, filling it through SwitchFunction case 25
 * before publishing it.
 */
package app.network.settings;

import app.dispatch8.SwitchFunction;

import nk0.a_2;

public abstract class SettingsHolder {
    public static final a_2 settings;

    static {
        SwitchFunction switchFunction = new SwitchFunction(25);
        a_2 module = new a_2();
        switchFunction.invoke(module);
        settings = module;
    }
}
