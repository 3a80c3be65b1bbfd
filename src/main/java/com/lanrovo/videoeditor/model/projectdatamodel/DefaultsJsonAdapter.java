/*
 * Reads and writes Defaults as a JSON object whose keys "0" and "1" hold the primary and secondary
 * FontInfo, both handled by one shared FontInfo adapter. Neither key is required: a missing key
 * leaves that member null and unknown keys are skipped. A read therefore fails only when the
 * reader or the FontInfo adapter fails.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import collections.EmptySet;

import java.util.Objects;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class DefaultsJsonAdapter extends JsonAdapter<Defaults> {
    /**
     * Indexes 0 and 1 in this table are the two branches that fromJson tests.
     */
    public final JsonReader.Options options = JsonReader.Options.of("0", "1");

    public final JsonAdapter<FontInfo> fontInfoAdapter;

    public DefaultsJsonAdapter(Moshi moshi) {
        JsonAdapter<FontInfo> adapter = moshi.adapter(FontInfo.class, EmptySet.INSTANCE, "primaryFontInfo");
        this.fontInfoAdapter = adapter;
    }

    @Override // moshi.JsonAdapter
    public Defaults fromJson(JsonReader reader) {
        reader.beginObject();
        FontInfo primaryFontInfo = null;
        FontInfo secondaryFontInfo = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A repeated key replaces the value read earlier.
                    primaryFontInfo = this.fontInfoAdapter.fromJson(reader);
                } else if (index == 1) {
                    secondaryFontInfo = this.fontInfoAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // There are no presence checks, so an empty JSON object yields Defaults with both members
        // null.
        return new Defaults(primaryFontInfo, secondaryFontInfo);
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, Defaults value) {
        Defaults defaults = value;
        // A null Defaults fails here before any output is written.
        Objects.requireNonNull(defaults, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both keys are always named, "0" before "1", whatever their values are.
        writer.name("0");
        this.fontInfoAdapter.toJson(writer, defaults.primaryFontInfo);
        writer.name("1");
        this.fontInfoAdapter.toJson(writer, defaults.secondaryFontInfo);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(Defaults)";
    }
}
