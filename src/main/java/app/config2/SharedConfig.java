package app.config2;

import app.config.settings.MappingRegistry;
import app.redwood.ui.LambdaSwitch;

/**
 * Abstract holder for a single registry, built once when the class is first initialized.
 */
public abstract class SharedConfig {
    public static final MappingRegistry config;

    static {
        LambdaSwitch lambdaSwitch = new LambdaSwitch(8);
        MappingRegistry registry = new MappingRegistry();
        // The lambda fills the registry before it is published
        lambdaSwitch.invoke(registry);
        config = registry;
    }
}
