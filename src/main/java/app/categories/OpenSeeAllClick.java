/*
 * Event value that carries a category id. It compares and hashes by that id only, and toString
 * renders the id through CategoryModelId.describe.
 */
package app.categories;

import app.model.CategoryModelId;

public final class OpenSeeAllClick extends ViewEvent {
    public final int categoryId;

    public OpenSeeAllClick(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenSeeAllClick)) {
            return false;
        }
        return this.categoryId == ((OpenSeeAllClick) obj).categoryId;
    }

    public int hashCode() {
        // Consistent with equals, since both look only at categoryId.
        return Integer.hashCode(this.categoryId);
    }

    public String toString() {
        return "OpenSeeAllClick(categoryId=" + CategoryModelId.describe(this.categoryId) + ")";
    }
}
