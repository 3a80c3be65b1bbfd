/*
 * Reads and writes Selected as a JSON object keyed "0" for the primary FontInfo and "1" for the
 * secondary. Both keys go through one FontInfo adapter. fromJson leaves the value of a missing key
 * null, and toJson always writes both names.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SelectedJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<FontInfo> fontInfoAdapter;

    public SelectedJsonAdapter(Moshi moshi) {
        JsonReader.Options names;
        names = JsonReader.Options.of("0", "1");
        this.options = names;
        // One adapter serves both keys; "primaryFontInfo" only labels error messages.
        this.fontInfoAdapter = moshi.adapter(FontInfo.class, Collections.emptySet(), "primaryFontInfo");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        FontInfo secondaryFontInfo = null;
        FontInfo primaryFontInfo = null;
        while (reader.hasNext()) {
            // selectName does not consume an unmatched key, so an unknown key is skipped together
            // with its value; a repeated key keeps the last value read.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                primaryFontInfo = (FontInfo) this.fontInfoAdapter.fromJson(reader);
            } else if (index == 1) {
                secondaryFontInfo = (FontInfo) this.fontInfoAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // No presence or null checks are made, so an empty object {} yields Selected(null, null).
        return new Selected(primaryFontInfo, secondaryFontInfo);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Selected selected = (Selected) value;
        // Rejects a null value; a nullable Selected needs this adapter wrapped with nullSafe().
        Objects.requireNonNull(selected, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("0");
        this.fontInfoAdapter.toJson(writer, selected.primaryFontInfo);

        writer.name("1");
        this.fontInfoAdapter.toJson(writer, selected.secondaryFontInfo);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Selected)";
    }
}
