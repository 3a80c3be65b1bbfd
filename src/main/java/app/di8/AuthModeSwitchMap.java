/*
 * Static table indexed by AuthMode ordinal in which only SING_IN gets label 1 and every other slot
 * stays 0.
 */
package app.di8;

import app.auth.AuthMode;

// Maps AuthMode ordinals to switch case labels.
public abstract class AuthModeSwitchMap {
    public static final int[] $SwitchMap$app$auth$AuthMode;

    static {
        int[] ordinals = new int[AuthMode.values().length];
        try {
            ordinals[AuthMode.SING_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$AuthMode = ordinals;
    }
}
