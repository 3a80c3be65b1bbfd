/*
 * Immutable holder of nullable theme, transition and text-style strings that can be stored as JSON
 * through Moshi or written to an Android Parcel. copy builds a new instance, and copyWithDefaults
 * uses a bit mask to keep chosen fields of an existing instance. Equality and hashing cover all
 * three strings.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Styles implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this name
     * must not change.
     */
    public static final Creator<Styles> CREATOR = new StylesCreator();

    public final String theme;
    public final String transition;
    public final String textStyle;

    public Styles(@Json(name = "theme") String theme, @Json(name = "transition") String transition, @Json(name = "textStyle") String textStyle) {
        this.theme = theme;
        this.transition = transition;
        this.textStyle = textStyle;
    }

    /**
     * Each set bit keeps the field from styles instead of the passed argument: bit 1 for theme,
     * bit 2 for transition, bit 4 for textStyle. For example, i = 5 keeps theme and textStyle and
     * takes transition from the argument, while i = 0 uses all three arguments.
     */
    public static Styles copyWithDefaults(Styles styles, String theme, String transitions, String textStyle, int i) {
        if ((i & 1) != 0) {
            theme = styles.theme;
        }

        if ((i & 2) != 0) {
            transitions = styles.transition;
        }

        if ((i & 4) != 0) {
            textStyle = styles.textStyle;
        }

        return styles.copy(theme, transitions, textStyle);
    }

    public final Styles copy(@Json(name = "theme") String theme, @Json(name = "transition") String transition, @Json(name = "textStyle") String textStyle) {
        return new Styles(theme, transition, textStyle);
    }

    @Override
    public int hashCode() {
        // Computes (h(theme) * 31 + h(transition)) * 31 + h(textStyle), where null hashes to 0.
        int hashCode = (this.theme == null ? 0 : this.theme.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.transition == null ? 0 : this.transition.hashCode())) * 31;
        return hashCode2 + (this.textStyle != null ? this.textStyle.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Styles)) {
            return false;
        }

        Styles styles = (Styles) other;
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

    @Override
    public String toString() {
        return "Styles(theme=" + this.theme + ", transition=" + this.transition + ", textStyle=" + this.textStyle + ')';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order theme, transition, textStyle must match the read order in
        // createFromParcel, or the fields come back swapped.
        parcel.writeString(this.theme);
        parcel.writeString(this.transition);
        parcel.writeString(this.textStyle);
    }

    public static final class StylesCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls fill theme,
            // transition and textStyle in the order they were written.
            return new Styles(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            // Required by Parcelable.Creator to build typed arrays; every element starts as null.
            return new Styles[i];
        }
    }
}
