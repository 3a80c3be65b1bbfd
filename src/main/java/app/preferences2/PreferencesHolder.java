package app.preferences2;

import app.config.settings.MappingRegistry;
import app.redwood.ui.LambdaSwitch;

/**
 * Same pattern as SharedConfig but with switch 9. The registry is built once on class
 * initialization.
 */
public abstract class PreferencesHolder {
    public static final MappingRegistry config;

    static {
        LambdaSwitch lambdaSwitch = new LambdaSwitch(9);
        MappingRegistry registry = new MappingRegistry();
        // The lambda fills the registry before it is published
        lambdaSwitch.invoke(registry);
        config = registry;
    }
}
