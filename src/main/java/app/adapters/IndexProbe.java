/*
 * Wraps a list in a one-argument function that takes a Number index, reads the list element at
 * that index and returns null. The kind chosen at construction selects a branch of invoke, but all
 * branches, including the default, do the same read, so kind does not change the outcome.
 */
package app.adapters;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexProbe implements Function1 {
    /**
     * Any int is accepted: values 0 to 28 have their own case and all others reach the default,
     * with identical behavior.
     */
    public final int kind;
    /**
     * Read on every call and never modified here; its size bounds the valid indexes.
     */
    public final List list;

    public IndexProbe(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    // Every case only reads the entry at the given index; the entry itself is discarded.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Number, because each branch casts and unboxes it before
        // the read; null fails with NullPointerException and any other type with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // For a list of three elements, index 2 reads the last one and returns null, while
                // index 3 or -1 makes List.get throw and nothing is returned.
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            case 3:
                this.list.get(((Number) obj).intValue());
                return null;
            case 4:
                this.list.get(((Number) obj).intValue());
                return null;
            case 5:
                this.list.get(((Number) obj).intValue());
                return null;
            case 6:
                this.list.get(((Number) obj).intValue());
                return null;
            case 7:
                this.list.get(((Number) obj).intValue());
                return null;
            case 8:
                this.list.get(((Number) obj).intValue());
                return null;
            case 9:
                this.list.get(((Number) obj).intValue());
                return null;
            case 10:
                this.list.get(((Number) obj).intValue());
                return null;
            case 11:
                this.list.get(((Number) obj).intValue());
                return null;
            case 12:
                this.list.get(((Number) obj).intValue());
                return null;
            case 13:
                this.list.get(((Number) obj).intValue());
                return null;
            case 14:
                this.list.get(((Number) obj).intValue());
                return null;
            case 15:
                this.list.get(((Number) obj).intValue());
                return null;
            case 16:
                this.list.get(((Number) obj).intValue());
                return null;
            case 17:
                this.list.get(((Number) obj).intValue());
                return null;
            case 18:
                this.list.get(((Number) obj).intValue());
                return null;
            case 19:
                this.list.get(((Number) obj).intValue());
                return null;
            case 20:
                this.list.get(((Number) obj).intValue());
                return null;
            case 21:
                this.list.get(((Number) obj).intValue());
                return null;
            case 22:
                this.list.get(((Number) obj).intValue());
                return null;
            case 23:
                this.list.get(((Number) obj).intValue());
                return null;
            case 24:
                this.list.get(((Number) obj).intValue());
                return null;
            case 25:
                this.list.get(((Number) obj).intValue());
                return null;
            case 26:
                this.list.get(((Number) obj).intValue());
                return null;
            case 27:
                this.list.get(((Number) obj).intValue());
                return null;
            case 28:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                // Reached for kind values outside 0 to 28, such as -1 or 29, with the same index
                // rules as every case above.
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
