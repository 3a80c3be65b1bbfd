/*
 * Immutable value holder for one int category id: equality and hashing use only that id, so two
 * instances with the same id are interchangeable as map keys, and toString formats the id through
 * PositionEvent.format.
 */
package category.params;

import category.PositionEvent;

public final class CategoryTemplatesParams {
    public final int categoryId;

    public CategoryTemplatesParams(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryTemplatesParams) || this.categoryId != ((CategoryTemplatesParams) obj).categoryId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        return "CategoryTemplatesParams(categoryId=" + PositionEvent.format(this.categoryId) + ')';
    }
}
