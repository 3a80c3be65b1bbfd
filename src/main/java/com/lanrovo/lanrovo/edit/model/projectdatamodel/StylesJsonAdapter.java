/*
 * Converts Styles to and from a JSON object with the properties theme, transition and textStyle.
 * One String delegate obtained from Moshi handles all three values. Reading treats every property
 * as optional, and writing always emits the three names in a fixed order.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import java.util.Objects;

import jvm.Intrinsics;

import collections.EmptySet;

/**
 * {@link JsonAdapter} for {@link Styles}.
 */
public final class StylesJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * A single String delegate serves all three properties because they share one type.
     */
    public final JsonAdapter<String> stringAdapter;

    public StylesJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("theme", "transition", "textStyle");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "theme");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Styles)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Styles)";
    }

    /**
     * No property is required and null is accepted for each. Absent names leave their local as
     * null, and unknown names are skipped. Example: {} yields Styles(null, null, null), and
     * {"theme":"x","theme":"y"} keeps "y".
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String theme = null;
        String transition = null;
        String textStyle = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                theme = this.stringAdapter.fromJson(reader);
            } else if (index == 1) {
                transition = this.stringAdapter.fromJson(reader);
            } else if (index == 2) {
                textStyle = this.stringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new Styles(theme, transition, textStyle);
    }

    /**
     * The cast and the null check happen before beginObject, so a bad argument leaves the writer
     * untouched.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Styles styles = (Styles) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(styles, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("theme");
        this.stringAdapter.toJson(writer, styles.theme);
        writer.name("transition");
        this.stringAdapter.toJson(writer, styles.transition);
        writer.name("textStyle");
        this.stringAdapter.toJson(writer, styles.textStyle);
        writer.endObject();
    }
}
