package app.coroutines4;

import parcel.LoadStateEntry;

import state.LoadState;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$state$LoadState;

    static {
        // Sized to the enum's constant count; every slot except index 2 stays 0.
        int[] mapping = new int[LoadState.values().length];
        try {
            // Reading the constant lets a missing enum field end up in the handler below
            LoadStateEntry entry = LoadState.ACTIVE;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$state$LoadState = mapping;
    }
}
