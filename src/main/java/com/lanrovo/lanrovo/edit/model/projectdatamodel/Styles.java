/*
 * Immutable value holder for three nullable style strings, with field-by-field equality, a copy
 * helper and Android Parcelable support; StylesJsonAdapter maps it to JSON under the same property
 * names. writeToParcel writes the strings in the order theme, transition, textStyle, and the
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import moshi.Json;
import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Styles implements Parcelable {
    /**
     * Set once in the static block at the end of the class; Android looks up this field by name to
     * rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Styles> CREATOR;
    public final String theme;
    public final String transition;
    public final String textStyle;

    public Styles(@Json(name = "theme") String theme, @Json(name = "transition") String transition, @Json(name = "textStyle") String textStyle) {
        this.theme = theme;
        this.transition = transition;
        this.textStyle = textStyle;
    }

    // Each set bit of mask takes that value from styles instead of the argument.
    public static Styles copyWithDefaults$default(Styles styles, String theme, String transition, String textStyle, int mask) {
        // Example: mask 5 sets bits 1 and 4, so theme and textStyle come from styles and only the
        // transition argument is used.
        if ((mask & 1) != 0) {
            theme = styles.theme;
        }
        if ((mask & 2) != 0) {
            transition = styles.transition;
        }
        if ((mask & 4) != 0) {
            textStyle = styles.textStyle;
        }
        return styles.copy(theme, transition, textStyle);
    }

    /**
     * Returns a new instance and leaves this one unchanged, since all three fields are final.
     */
    public final Styles copy(@Json(name = "theme") String theme, @Json(name = "transition") String transition, @Json(name = "textStyle") String textStyle) {
        return new Styles(theme, transition, textStyle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all three fields with null-aware equality, so two instances whose fields are all
     * null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Styles)) {
            return false;
        }
        Styles styles = (Styles) obj;
        if (!Intrinsics.areEqual(this.theme, styles.theme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transition, styles.transition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textStyle, styles.textStyle)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier combination over the same three fields as equals, with null
     * counted as 0, so equal instances hash equally. Example: all fields null gives 0.
     */
    @Override
    public int hashCode() {
        String theme = this.theme;
        int textStyleHash = 0;
        int themePart = (theme == null ? 0 : theme.hashCode()) * 31;
        String transition = this.transition;
        int transitionPart = (themePart + (transition == null ? 0 : transition.hashCode())) * 31;
        String textStyle = this.textStyle;
        if (textStyle != null) {
            textStyleHash = textStyle.hashCode();
        }
        return transitionPart + textStyleHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("Styles(theme=");
        builder.append((Object) this.theme);
        builder.append(", transition=");
        builder.append((Object) this.transition);
        builder.append(", textStyle=");
        builder.append((Object) this.textStyle);
        builder.append(')');
        return builder.toString();
    }

    /**
     * flags are ignored; each string is written as-is, null included, in field order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.theme);
        parcel.writeString(this.transition);
        parcel.writeString(this.textStyle);
    }

    static {
        final class StylesCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first string read goes to theme,
                // matching the order used by writeToParcel.
                return new Styles(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public Object[] newArray(int size) {
                return new Styles[size];
            }
        }

        CREATOR = new StylesCreator();
    }
}
