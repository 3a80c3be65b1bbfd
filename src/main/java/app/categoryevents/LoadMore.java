/*
 * Event value asking for more items of one category from a given offset, with equality, hashing
 * and printing over both fields.
 */
package app.categoryevents;

import app.inspiration.InspirationCategoryId;

public final class LoadMore extends Session2 {
    public final long categoryId;
    public final int offset;

    public LoadMore(long j, int i) {
        this.categoryId = j;
        this.offset = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMore)) {
            return false;
        }
        LoadMore loadMore = (LoadMore) obj;
        // Both parts must match, so the same category at offset 0 and at offset 20 are two
        // different requests.
        if (InspirationCategoryId.areEqual(this.categoryId, loadMore.categoryId) && this.offset == loadMore.offset) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Offset hash plus 31 times the id hash; for example id 2 and offset 5 give 5 + 2 * 31 =
        // 67.
        return Integer.hashCode(this.offset) + (Long.hashCode(this.categoryId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadMore(categoryId=");
        sb.append((Object) InspirationCategoryId.describe(this.categoryId));
        sb.append(", offset=");
        return org.conscrypt.a_2.j(sb, this.offset, ')');
    }
}
