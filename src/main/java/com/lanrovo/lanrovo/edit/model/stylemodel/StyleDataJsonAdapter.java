/*
 * Reads and writes StyleData as a JSON object with the keys svg, theme, transition and textStyle.
 * An Svg adapter and a list adapter are built once in the constructor. The one list adapter serves
 * all three list keys because they share the element type ThemeTransTextModel. fromJson requires
 * no key: an absent key or a JSON null leaves that field null. toJson writes all four keys in a
 * fixed order.
 */
package com.lanrovo.lanrovo.edit.model.stylemodel;

import de.JsonAdapter;
import de.Moshi;
import de.JsonReader;
import de.JsonWriter;
import de.Types;

import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class StyleDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Svg> svgAdapter;
    public final JsonAdapter<List<ThemeTransTextModel>> listOfThemeTransTextModelAdapter;

    public StyleDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("svg", "theme", "transition", "textStyle");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.svgAdapter = moshi.adapter(Svg.class, emptySet, "svg");
        // The name "theme" only labels this adapter. The same instance also reads and writes
        // transition and textStyle.
        this.listOfThemeTransTextModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, ThemeTransTextModel.class), emptySet, "theme");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Svg svg = null;
        List<ThemeTransTextModel> lst = null;
        List<ThemeTransTextModel> lst2 = null;
        List<ThemeTransTextModel> lst3 = null;
        while (reader.hasNext()) {
            // The indices follow the options order: 0 for svg, 1 for theme, 2 for transition and 3
            // for textStyle.
            int options = reader.selectName(this.options);
            if (options != -1) {
                if (options != 0) {
                    if (options == 1) {
                        // The list keys have no null check, so a JSON null is stored as a null
                        // field. A repeated key keeps its last value.
                        lst = this.listOfThemeTransTextModelAdapter.fromJson(reader);
                    } else if (options == 2) {
                        lst2 = this.listOfThemeTransTextModelAdapter.fromJson(reader);
                    } else if (options == 3) {
                        lst3 = this.listOfThemeTransTextModelAdapter.fromJson(reader);
                    }
                } else {
                    svg = this.svgAdapter.fromJson(reader);
                }
            } else {
                // Unknown keys are skipped with their values. An empty object {} therefore yields
                // StyleData(null, null, null, null).
                reader.skipName();
                reader.skipValue();
            }

        }
        reader.endObject();
        // The object is always built here, because no key is required.
        return new StyleData(svg, lst, lst2, lst3);
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        StyleData styleData = (StyleData) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only the StyleData itself must be non-null. Its fields may be null and are still passed
        // to the delegates.
        Objects.requireNonNull(styleData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("svg");
        // Every key is written before its value is delegated, whether the field is null or not.
        this.svgAdapter.toJson(writer, styleData.svg);
        writer.name("theme");
        this.listOfThemeTransTextModelAdapter.toJson(writer, styleData.theme);
        writer.name("transition");
        this.listOfThemeTransTextModelAdapter.toJson(writer, styleData.transition);
        writer.name("textStyle");
        this.listOfThemeTransTextModelAdapter.toJson(writer, styleData.textStyle);
        // The object is closed after the fourth key, so the output always holds the keys in the
        // order svg, theme, transition, textStyle.
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("StyleData");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
