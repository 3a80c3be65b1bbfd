/*
 * Event value that carries one category id; equals goes through InspirationCategoryId.areEqual,
 * hashCode uses the raw long, and toString prints the id through InspirationCategoryId.describe.
 */
package app.categoryevents;

import app.inspiration.InspirationCategoryId;

public final class ChangeCurrentCategory extends Session2 {
    public final long categoryId;

    public ChangeCurrentCategory(long j) {
        this.categoryId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCurrentCategory)) {
            return false;
        }
        // Any object that is not a ChangeCurrentCategory, including null, is unequal before the
        // ids are compared.
        return InspirationCategoryId.areEqual(this.categoryId, ((ChangeCurrentCategory) obj).categoryId);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        return "ChangeCurrentCategory(categoryId=" + InspirationCategoryId.describe(this.categoryId) + ")";
    }
}
