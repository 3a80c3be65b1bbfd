/*
 * Builds a static table that maps each EditorAction ordinal to a small case number for switch
 * statements over that enum: ordinal 2 maps to 1, ordinal 0 to 2, ordinal 1 to 3.
 */
package app.redwood;

import android.os.Parcelable;

import app.redwood.params.EditorAction;

public abstract class EditorActionMappings {
    public static final int[] $SwitchMap$app$redwood$params$EditorAction;

    static {
        // The array has one slot per enum constant, so any slot not written stays 0, and each
        // NoSuchFieldError caught leaves its slot at 0.
        int[] ordinals = new int[EditorAction.values().length];
        try {
            Parcelable.Creator<EditorAction> creator = EditorAction.CREATOR;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EditorAction> creator = EditorAction.CREATOR;
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EditorAction> creator = EditorAction.CREATOR;
            ordinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$redwood$params$EditorAction = ordinals;
    }
}
