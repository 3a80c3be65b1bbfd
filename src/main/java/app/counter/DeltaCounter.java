/*
 * Holds one mutable int count and gives it value semantics: equality, hash code and string form
 * all depend only on that count.
 */
package app.counter;

import text.StringBuilders;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it after insertion into a hash-based collection changes the
     * result of hashCode.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) other;
        return count == counter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendClosing(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
