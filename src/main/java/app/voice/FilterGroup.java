/*
 * Value holder for a named group of filters with a name resource id. Equality compares all three
 * fields, while hashCode and toString also include a pro flag that is false.
 */
package app.voice;

import java.util.ArrayList;

public final class FilterGroup {
    public final int nameResource;
    public final String name;
    public final ArrayList filterList;

    public FilterGroup(int nameResource, String name, ArrayList filterList) {
        this.nameResource = nameResource;
        this.name = name;
        this.filterList = filterList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FilterGroup) {
            FilterGroup filterGroup = (FilterGroup) obj;
            // Differs on the first mismatch among resource id, name and list contents.
            if (this.nameResource != filterGroup.nameResource
                    || !this.name.equals(filterGroup.name)
                    || !this.filterList.equals(filterGroup.filterList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes ((nameResource*31 + name hash)*31 + list hash)*31 + Boolean.hashCode(false); with
     * hashes 1, 2 and 3 that is 31806 + 1237 = 33043.
     */
    public final int hashCode() {
        // The pro flag is always false.
        return Boolean.hashCode(false)
                + (this.filterList.hashCode()
                + (this.name.hashCode() + Integer.hashCode(this.nameResource) * 31) * 31) * 31;
    }

    public final String toString() {
        return "Group(nameResource="
                + this.nameResource
                + ", name="
                + this.name
                + ", filterList="
                + this.filterList
                + ", pro=false)";
    }
}
