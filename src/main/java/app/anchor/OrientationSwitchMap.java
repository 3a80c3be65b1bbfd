/*
 * Maps TrimViewModel ordinals to switch case numbers. Only Yes maps to 1; every other constant
 * stays 0, and the whole table stays 0 if Yes is missing.
 */
package app.anchor;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$anchor$TrimViewModel;

    static {
        int[] ordinals = new int[TrimViewModel.values().length];
        try {
            ordinals[TrimViewModel.Yes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$anchor$TrimViewModel = ordinals;
    }
}
