/*
 * Maps RenderingStatus values to case numbers 1 through 8 through a table indexed by ordinal; any
 * status not listed keeps the default 0. Each assignment sits in its own try block, so a missing
 * enum constant (NoSuchFieldError) leaves only that slot at 0 instead of failing class
 * initialization. For example, the slot at Building's ordinal holds 2.
 */
package app.export;

import com.lanrovo.core.models.RenderingStatus;

public abstract class RenderingStatusMappings {
    public static final int[] $SwitchMap$com$lanrovo$core$models$RenderingStatus;

    static {
        // Sized from values().length so every ordinal of the enum is a valid index, including
        // constants without a case.
        int[] mapping = new int[RenderingStatus.values().length];
        try {
            mapping[RenderingStatus.Ready.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Building.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Rending.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Rended.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.ReadyConcat.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Preparing.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Concating.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RenderingStatus.Uploading.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Published only after all slots are filled, so readers never see a partly built table.
        $SwitchMap$com$lanrovo$core$models$RenderingStatus = mapping;
    }
}
