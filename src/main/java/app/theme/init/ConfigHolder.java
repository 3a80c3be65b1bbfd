/*
 * Creates one MappingRegistry when the class is first loaded and passes it to
 * LambdaSwitch(1).invoke before publishing it as defaults, so readers only get it after that call.
 */
package app.theme.init;

import app.config.settings.MappingRegistry;

import app.redwood.ui.LambdaSwitch;

public abstract class ConfigHolder {
    public static final MappingRegistry defaults;
    static {
        LambdaSwitch lambdaSwitch = new LambdaSwitch(1);
        MappingRegistry mappingRegistry = new MappingRegistry();
        MappingRegistry mappingRegistry2 = mappingRegistry;
        lambdaSwitch.invoke(mappingRegistry2);
        defaults = mappingRegistry2;
    }
}
