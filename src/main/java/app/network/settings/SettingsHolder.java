package app.network.settings;

import app.dispatch8.SwitchFunction;

import org.koin.core.module.Module;

public abstract class SettingsHolder {
    public static final Module settings;

    static {
        // Runs once at class load, so settings is fully filled before first use.
        SwitchFunction switchFunction = new SwitchFunction(25);
        Module module = new Module();
        switchFunction.invoke(module);
        settings = module;
    }
}
