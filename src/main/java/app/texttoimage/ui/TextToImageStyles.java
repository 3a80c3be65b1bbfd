/*
 * Holds one shared Module, built once at class load by applying LambdaDispatcher variant 21 to a
 * fresh Module.
 */
package app.texttoimage.ui;

import app.coroutine.LambdaDispatcher;
import app.di.Module;

public abstract class TextToImageStyles {
    public static final Module defaults;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(21);
        Module module = new Module();
        lambdaDispatcher.invoke(module);
        defaults = module;
    }
}
