/*
 * Holds one shared stateSaver, a q2_2 built once at class load from a LocalDefaultLambda factory
 * constructed with 18.
 */
package app.ui.card;

import defaults.LocalDefaultLambda;

import app.runtime.q2_2;

public abstract class DialogPresets {
    public static final q2_2 stateSaver;

    static {
        LocalDefaultLambda factory = new LocalDefaultLambda(18);
        stateSaver = new q2_2(factory);
    }
}
