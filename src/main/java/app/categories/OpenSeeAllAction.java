/*
 * Effect value that carries a category id. Equality and hashing use that id alone, and toString
 * shows it through CategoryModelId.describe instead of the raw int.
 */
package app.categories;

import app.model.CategoryModelId;

public final class OpenSeeAllAction extends ViewAction {
    public final int categoryId;

    public OpenSeeAllAction(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenSeeAllAction)) {
            return false;
        }
        return this.categoryId == ((OpenSeeAllAction) obj).categoryId;
    }

    public int hashCode() {
        // Matches equals: two actions with the same id give the same hash.
        return Integer.hashCode(this.categoryId);
    }

    public String toString() {
        return "OpenSeeAllAction(categoryId=" + CategoryModelId.describe(this.categoryId) + ")";
    }
}
