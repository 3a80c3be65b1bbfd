/*
 * Holds a defaults and a selected value as a JSON-mapped data holder, with equals and hashCode
 * based on both values.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Fonts {

    public final Defaults defaults;
    /**
     * Unlike defaults, selected can be reassigned, and hashCode reads it, so the hash changes
     * whenever selected does.
     */
    public Selected selected;

    public Fonts(@Json(name = "defaults") Defaults defaults,
                 @Json(name = "selected") Selected selected) {
        this.defaults = defaults;
        this.selected = selected;
    }

    /**
     * Takes both fields explicitly rather than defaulting to the current ones.
     */
    public final Fonts copy(@Json(name = "defaults") Defaults defaults,
                            @Json(name = "selected") Selected selected) {
        return new Fonts(defaults, selected);
    }

    public String toString() {
        return "Fonts(defaults=" + defaults + ", selected=" + selected + ")";
    }

    public int hashCode() {
        // Null fields count as 0: with defaults null and selected hashing to 5, the result is 0 *
        // 31 + 5 = 5.
        return ((defaults == null ? 0 : defaults.hashCode()) * 31) + (selected != null ? selected.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fonts)) {
            return false;
        }
        Fonts fonts = (Fonts) obj;
        return Intrinsics.areEqual(defaults, fonts.defaults) && Intrinsics.areEqual(selected, fonts.selected);
    }
}
