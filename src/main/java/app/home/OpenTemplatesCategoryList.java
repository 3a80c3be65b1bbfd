/*
 * Effect carrying one integer category id, with equals and hashCode based on that id alone.
 */
package app.home;

import app.model.CategoryModelId;

public final class OpenTemplatesCategoryList extends TemplatesListItem {
    public final int categoryId;

    public OpenTemplatesCategoryList(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTemplatesCategoryList)) {
            return false;
        }
        return this.categoryId == ((OpenTemplatesCategoryList) obj).categoryId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        // The id is formatted through CategoryModelId.describe, not printed as the raw int.
        return "OpenTemplatesCategoryList(categoryId=" + CategoryModelId.describe(this.categoryId) + ')';
    }
}
