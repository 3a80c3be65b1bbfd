/*
 * Holds a project's font settings as a pair of Defaults and Selected values, either of which may
 * be null. Equality, hashing and the text form all use these two fields. The Json annotations on
 * the constructor name the keys that FontsJsonAdapter reads and writes.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.Json;
import moshi.JsonClass;

import kotlinruntime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Fonts {
    public final Defaults defaults;

    /**
     * Unlike defaults, selected is not final and can be replaced later. That changes the results
     * of equals and hashCode, so an instance must not be changed while it is a key in a hash set
     * or map.
     */
    public Selected selected;

    public Fonts(@Json(name = "defaults") Defaults defaults, @Json(name = "selected") Selected selected) {
        this.defaults = defaults;
        this.selected = selected;
    }

    public final Fonts copy(@Json(name = "defaults") Defaults defaults,
                            @Json(name = "selected") Selected selected) {
        return new Fonts(defaults, selected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fonts)) {
            return false;
        }
        Fonts fonts = (Fonts) obj;
        if (!Intrinsics.areEqual(this.defaults, fonts.defaults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selected, fonts.selected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Defaults defaults = this.defaults;
        int i2 = 0;
        // A null field counts as 0; for example, defaults hashing to 5 with selected null gives 5
        // * 31 + 0 = 155.
        int result = (defaults == null ? 0 : defaults.hashCode()) * 31;
        Selected selected = this.selected;
        if (selected != null) {
            i2 = selected.hashCode();
        }
        return result + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Fonts(defaults=");
        sb.append(this.defaults);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
