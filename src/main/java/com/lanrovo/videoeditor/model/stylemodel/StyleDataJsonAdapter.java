/*
 * Converts StyleData to and from a JSON object with the keys "svg", "theme", "transition" and
 * "textStyle". Reading matches each key against a fixed options table, hands the value to a nested
 * adapter obtained from Moshi in the constructor, and builds StyleData once the object closes.
 * Writing emits all four keys in that order.
 */
package com.lanrovo.videoeditor.model.stylemodel;

import moshi.Moshi;
import moshi.Types;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import collections.EmptySet;

import java.util.List;
import java.util.Objects;

import jvm.Intrinsics;

public final class StyleDataJsonAdapter extends JsonAdapter {
    /**
     * Order matters because selectName returns the position in this table: 0 is svg and 3 is
     * textStyle, matching the branches in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("svg", "theme", "transition", "textStyle");
    public final JsonAdapter<Svg> svgAdapter;
    /**
     * Shared by theme, transition and textStyle, since all three have the type
     * List<ThemeTransTextModel>.
     */
    public final JsonAdapter<List<ThemeTransTextModel>> themeAdapter;

    public StyleDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.svgAdapter = moshi.adapter(Svg.class, EmptySet.INSTANCE, "svg");
        this.themeAdapter = moshi.adapter(Types.newParameterizedType(List.class, ThemeTransTextModel.class), EmptySet.INSTANCE, "theme");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StyleData)";
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each field starts null and stays null if its key never appears. Unlike the Svg and
        // ThemeTransTextModel adapters, this one has no required-key or null check.
        Svg svg = null;
        List<ThemeTransTextModel> theme = null;
        List<ThemeTransTextModel> transition = null;
        List<ThemeTransTextModel> textStyle = null;
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                textStyle = this.themeAdapter.fromJson(reader);
                            }
                        } else {
                            transition = this.themeAdapter.fromJson(reader);
                        }
                    } else {
                        theme = this.themeAdapter.fromJson(reader);
                    }
                } else {
                    svg = this.svgAdapter.fromJson(reader);
                }
            } else {
                // An unknown key is skipped together with its value, however deeply that value is
                // nested.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new StyleData(svg, theme, transition, textStyle);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        StyleData styleData = (StyleData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null StyleData is refused with a NullPointerException carrying this message instead of
        // being written as JSON null.
        Objects.requireNonNull(styleData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("svg");
        this.svgAdapter.toJson(writer, styleData.svg);
        writer.name("theme");
        this.themeAdapter.toJson(writer, styleData.theme);
        writer.name("transition");
        this.themeAdapter.toJson(writer, styleData.transition);
        writer.name("textStyle");
        this.themeAdapter.toJson(writer, styleData.textStyle);
        writer.endObject();
    }
}
