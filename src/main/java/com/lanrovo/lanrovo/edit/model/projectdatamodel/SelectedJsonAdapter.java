/*
 * Moshi adapter that reads and writes Selected under the keys "0" and "1", using one FontInfo
 * adapter for both slots.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import java.util.Objects;

import intrinsics.Intrinsics;

import collections.EmptySet;

public final class SelectedJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("0", "1");
    public final JsonAdapter<FontInfo> fontInfoAdapter;

    public SelectedJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A single FontInfo adapter is fetched once and serves both keys.
        this.fontInfoAdapter = moshi.adapter(FontInfo.class, EmptySet.INSTANCE, "primaryFontInfo");
    }

    /**
     * Neither key is required and null is accepted for both, so an empty object {} yields
     * Selected(null, null). Unknown keys are skipped, and a repeated key keeps its last value.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        FontInfo fontInfo = null;
        FontInfo fontInfo2 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                fontInfo = this.fontInfoAdapter.fromJson(reader);
            } else if (index == 1) {
                fontInfo2 = this.fontInfoAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new Selected(fontInfo, fontInfo2);
    }

    /**
     * Rejects a null Selected; null fonts inside it are passed to the FontInfo adapter as they
     * are.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Selected selected = (Selected) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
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
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Selected)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Selected)";
    }
}
