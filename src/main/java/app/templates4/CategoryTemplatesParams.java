/*
 * Key holding a single category id. Equality and hash use only that int, while toString shows it
 * through CategoryModelId.describe instead of the raw number.
 */
package app.templates4;

import app.model.CategoryModelId;

public final class CategoryTemplatesParams {

    public final int categoryId;

    public CategoryTemplatesParams(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryTemplatesParams)) {
            return false;
        }
        CategoryTemplatesParams other = (CategoryTemplatesParams) o;
        return this.categoryId == other.categoryId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so category 7 hashes to 7.
        return Integer.hashCode(categoryId);
    }

    @Override
    public final String toString() {
        String idStr = CategoryModelId.describe(categoryId);
        return "CategoryTemplatesParams(categoryId=" + idStr + ")";
    }
}
