/*
 * Holds two z_2 savers built at class load, each from its own LocalDefaultLambda factory
 * constructed with 19.
 */
package dialog.host;

import defaults.LocalDefaultLambda;

import app.runtime.z_2;

public abstract class DialogSavers {
    public static final z_2 confirmSaver;
    public static final z_2 dialogSaver;

    static {
        LocalDefaultLambda factory = new LocalDefaultLambda(19);
        confirmSaver = new z_2(factory);
        LocalDefaultLambda factory2 = new LocalDefaultLambda(19);
        dialogSaver = new z_2(factory2);
    }
}
