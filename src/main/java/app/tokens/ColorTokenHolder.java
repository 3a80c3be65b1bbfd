/*
 * Builds DEFAULT_PALETTE once, at class initialisation, by passing a new Module to
 * LambdaDispatcher(19).invoke and then publishing that module.
 */
package app.tokens;

import app.dispatch4.LambdaDispatcher;

import app.modules.Module;

public abstract class ColorTokenHolder {

    public static final Module DEFAULT_PALETTE;

    static {
        LambdaDispatcher declaration = new LambdaDispatcher(19);
        Module module = new Module();
        declaration.invoke(module);
        DEFAULT_PALETTE = module;
    }
}
