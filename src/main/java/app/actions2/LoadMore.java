/*
 * Carries a paging offset as an item action; two instances are equal exactly when their offsets
 * match, and the hash is the offset itself, so equal actions always hash alike.
 */
package app.actions2;

public final class LoadMore extends BaseItemActions {
    public final int offset;

    public LoadMore(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof LoadMore && this.offset == ((LoadMore) other).offset;
        }
    }

    @Override
    public final int hashCode() {
        return this.offset;
    }

    @Override
    public final String toString() {
        return "LoadMore(offset=" + this.offset + ")";
    }
}
