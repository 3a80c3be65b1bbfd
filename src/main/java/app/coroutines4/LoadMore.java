/*
 * List action carrying one int offset. equals and hashCode use only the offset, so two LoadMore
 * values with the same offset are equal and hash alike, for example as map keys.
 */
package app.coroutines4;

public final class LoadMore extends ItemListAction {
    public final int offset;

    public LoadMore(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadMore)) {
            return false;
        }
        return this.offset == ((LoadMore) other).offset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return org.conscrypt.a_2.j(new StringBuilder("LoadMore(offset="), this.offset, ')');
    }
}
