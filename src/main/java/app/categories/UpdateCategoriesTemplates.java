/*
 * Event that carries the processed category list built by CategoryGroupingSuspend. Its identity is
 * defined entirely by that list.
 */
package app.categories;

import java.util.ArrayList;

public final class UpdateCategoriesTemplates extends ViewEvent {
    public final ArrayList categoriesTemplates;

    public UpdateCategoriesTemplates(ArrayList arrayList) {
        this.categoriesTemplates = arrayList;
    }

    /**
     * Delegates to ArrayList equality, so two events are equal when their lists hold equal
     * elements in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateCategoriesTemplates) && this.categoriesTemplates.equals(((UpdateCategoriesTemplates) obj).categoriesTemplates);
    }

    public int hashCode() {
        // Uses the list's hash, which changes if the list is modified after the event is stored in
        // a hashed collection.
        return this.categoriesTemplates.hashCode();
    }

    public String toString() {
        ArrayList arrayList = this.categoriesTemplates;
        StringBuilder builder = new StringBuilder("UpdateCategoriesTemplates(categoriesTemplates=");
        return org.conscrypt.HashesAndStrings.appendAndEnd(builder, arrayList, ')');
    }
}
