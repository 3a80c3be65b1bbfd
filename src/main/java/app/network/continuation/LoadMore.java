/*
 * Immutable event carrying one integer offset. Two LoadMore instances are equal, and hash alike,
 * exactly when their offsets match.
 */
package app.network.continuation;

public final class LoadMore extends StoreEvent {
    public final int offset;

    public LoadMore(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadMore)) {
            return false;
        }
        LoadMore that = (LoadMore) o;
        // Equality rests on offset alone, so LoadMore(20) equals any other LoadMore(20).
        return offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(offset);
    }

    @Override
    public String toString() {
        return "LoadMore(offset=" + offset + ')';
    }
}
