/*
 * Creates one static nk0.a_2 instance when the class loads and hands it to ModuleLambda with code
 * 25 to fill.
 */
package app.redwood;

import app.di13.ModuleLambda;

public abstract class RenderConfig {
    public static final nk0.a_2 config;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(25);
        nk0.a_2 module = new nk0.a_2();
        moduleLambda.invoke(module);
        config = module;
    }
}
