/*
 * Wraps a long id so it compares, hashes and prints by value. equals accepts only another
 * InspirationCategoryId holding the same long, hashCode uses Long.hashCode, and toString delegates
 * to describe; for example, 7 gives "InspirationCategoryId(value=7)".
 */
package app.inspiration;

public final class InspirationCategoryId {
    public final long value;

    public InspirationCategoryId(long value) {
        this.value = value;
    }

    /**
     * Compares raw long values directly, without creating wrapper instances.
     */
    public static final boolean areEqual(long left, long right) {
        return left == right;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InspirationCategoryId) {
            long otherValue = ((InspirationCategoryId) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return describe(value);
    }

    public static String describe(long value) {
        return "InspirationCategoryId(value=" + value + ")";
    }
}
