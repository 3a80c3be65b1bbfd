/*
 * One int per WaitingState constant: slot 1 holds 1, slot 2 holds 2, and the rest stay 0.
 */
package app.alterex;

import companion.WaitingStateCompanion;

import state.WaitingState;

public abstract class EnumSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[WaitingState.values().length];
        try {
            WaitingStateCompanion companion = WaitingState.Companion;
            // Each write sits in its own try, so a NoSuchFieldError leaves only that slot at 0
            // instead of failing class initialization.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WaitingStateCompanion companion = WaitingState.Companion;
            iArr[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
