/*
 * Reads and writes Styles as a JSON object with optional string properties theme, transition and
 * textStyle, all handled by one String adapter. fromJson leaves a missing property null and
 * accepts null values, and toJson always writes all three names.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class StylesJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public StylesJsonAdapter(Moshi moshi) {
        JsonReader.Options names;
        // Indices 0, 1 and 2 match the branches in fromJson, so the names must stay in this order.
        names = JsonReader.Options.of("theme", "transition", "textStyle");
        this.options = names;
        // One unqualified String adapter serves all three properties; "theme" only labels error
        // messages.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "theme");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        String theme = null;
        String transition = null;
        String textStyle = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName leaves an unmatched name unconsumed, so the name and its value are both
            // skipped; a repeated name keeps the last value read.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                theme = (String) this.stringAdapter.fromJson(reader);
            } else if (index == 1) {
                transition = (String) this.stringAdapter.fromJson(reader);
            } else if (index == 2) {
                textStyle = (String) this.stringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // No property is required, so {} yields Styles(null, null, null).
        return new Styles(theme, transition, textStyle);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Styles styles = (Styles) value;
        // Rejects a null value; a nullable Styles needs this adapter wrapped with nullSafe().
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

    @Override
    public String toString() {
        // Names the target type so the adapter can be identified in debug output and error
        // messages.
        return "GeneratedJsonAdapter(Styles)";
    }
}
