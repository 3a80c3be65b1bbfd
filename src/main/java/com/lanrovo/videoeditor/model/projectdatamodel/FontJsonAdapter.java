/*
 * Converts a Font to and from a JSON object with the keys "scale" and "type", reading keys in any
 * order and ignoring unknown ones. Both values are nullable Integers and go through one Integer
 * adapter obtained from the Moshi instance at construction. A missing key or a JSON null leaves
 * that value null in the new Font.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import java.util.Objects;

import kotlinruntime.Intrinsics;

public final class FontJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> scaleAdapter;

    public FontJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option indices follow this order: 0 is "scale" and 1 is "type", and the branches in
        // fromJson rely on it.
        this.options = JsonReader.Options.of("scale", "type");
        this.scaleAdapter = moshi.adapter(Integer.class, kotlincollections.EmptySet.INSTANCE, "scale");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer scale = null;
        Integer type = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        type = this.scaleAdapter.fromJson(reader);
                    }
                } else {
                    scale = this.scaleAdapter.fromJson(reader);
                }
            } else {
                // selectName returns -1 for a name not in options, so the name and its whole value
                // are skipped and the loop moves on to the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Font(scale, type);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        Font it = (Font) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only the top-level value is checked here; a null scale or type is passed on to the
        // Integer adapter.
        Objects.requireNonNull(it, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("scale");
        this.scaleAdapter.toJson(writer, it.scale);
        writer.name("type");
        this.scaleAdapter.toJson(writer, it.type);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Font)";
    }
}
