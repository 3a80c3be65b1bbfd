/*
 * Event value that pairs a category id with a list of inspirations, and uses both fields for
 * equality, hashing and printing.
 */
package app.categoryevents;

import app.inspiration.InspirationCategoryId;

import java.util.ArrayList;

public final class SetInspirations extends Session2 {
    public final long categoryId;
    /**
     * The list takes part in equals and hashCode, so changing its contents after the event is
     * stored in a hash-based collection changes the event's hash.
     */
    public final ArrayList inspirations;

    public SetInspirations(long j, ArrayList arrayList) {
        this.categoryId = j;
        this.inspirations = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetInspirations) {
            SetInspirations setInspirations = (SetInspirations) obj;
            if (InspirationCategoryId.areEqual(this.categoryId, setInspirations.categoryId) && this.inspirations.equals(setInspirations.inspirations)) {
                return true;
            }
            return false;
        }
        // Objects of any other type, including null, fall through to false.
        return false;
    }

    @Override
    public final int hashCode() {
        return this.inspirations.hashCode() + (Long.hashCode(this.categoryId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetInspirations(categoryId=");
        sb.append((Object) InspirationCategoryId.describe(this.categoryId));
        // The list is printed under the label "fetchingInspirations", not under the field name.
        sb.append(", fetchingInspirations=");
        return org.conscrypt.a_2.l(sb, this.inspirations, ')');
    }
}
