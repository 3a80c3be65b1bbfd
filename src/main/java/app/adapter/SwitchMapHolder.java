/*
 * Builds a table once, at class load, sized to the number of ParcelableMode values. Index 0 holds
 * 1, index 1 holds 2, and any further entries stay 0.
 */
package app.adapter;

import android.os.Parcelable;

import model.ParcelableMode;

// Maps enum ordinals to the case labels of a switch.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$model$ParcelableMode;

    static {
        int[] map = new int[ParcelableMode.values().length];
        // Each entry is written in its own try block. A NoSuchFieldError then leaves only that
        // entry at 0 instead of failing class initialisation.
        try {
            Parcelable.Creator<ParcelableMode> creator = ParcelableMode.CREATOR;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableMode> creator = ParcelableMode.CREATOR;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$ParcelableMode = map;
    }
}
