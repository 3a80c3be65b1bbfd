/*
 * Maps each SignType ordinal to a case number: SIGN_IN to 1, SIGN_UP to 2 and SIGN_OUT to 3,
 * leaving any other slot at 0.
 */
package app.more;

import account.SignType;

// Ordinal lookup table used by switch statements over SignType.
public abstract class SignTypeOrdinals {
    public static final int[] $SwitchMap$account$SignType;

    static {
        int[] ordinals = new int[SignType.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            ordinals[SignType.SIGN_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignType.SIGN_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignType.SIGN_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$account$SignType = ordinals;
    }
}
