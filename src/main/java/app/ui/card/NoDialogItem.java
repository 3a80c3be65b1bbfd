/*
 * Null-object item meaning no dialog: every NoDialogItem equals every other, shares one constant
 * hash and prints as NONE.
 */
package app.ui.card;

import kotlin.jvm.functions.Function0;

public final class NoDialogItem extends DialogItem {
    /**
     * Mask 31 nulls the confirm action.
     */
    public static final NoDialogItem INSTANCE = new NoDialogItem(null, 31);

    public NoDialogItem(Function0 onConfirm, int mask) {
        super(onConfirm, mask);
    }

    @Override
    public final String toString() {
        return "NONE";
    }

    @Override
    public final int hashCode() {
        return -1579700757;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NoDialogItem);
    }
}
