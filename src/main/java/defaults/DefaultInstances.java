/*
 * Builds one Module at class load, passes it to LambdaDispatcher(12) to fill it in, then publishes
 * it as defaultInstance.
 */
package defaults;

import app.compose5.LambdaDispatcher;

import modules.Module;

public abstract class DefaultInstances {

    public static final Module defaultInstance;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(12);
        Module module = new Module();
        lambdaDispatcher.invoke(module);
        defaultInstance = module;
    }

}
