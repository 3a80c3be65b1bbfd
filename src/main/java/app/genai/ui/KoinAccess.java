package app.genai.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's own small helpers that R8 merged into one class: an enum's entries list (the
 * {@code $ENTRIES} field of each enum).
 */
public final class KoinAccess {
    private KoinAccess() {
    }

    /** The entries of an enum, from its {@code values()}. */
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
