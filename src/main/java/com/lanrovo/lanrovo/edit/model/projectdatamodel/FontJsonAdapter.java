/*
 * Converts a Font to and from a JSON object with the keys scale and type. fromJson walks the
 * object's keys and matches each one against options. It reads the matched values through the
 * single Integer adapter, then builds a Font from whatever it found. toJson writes both keys in
 * that same order, using the same adapter.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link Font}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class FontJsonAdapter extends JsonAdapter<Font> {

    /**
     * Cases 0 and 1 in fromJson follow the order of these names, so reordering them without
     * changing the cases would swap the two fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "scale", "type");

    public final JsonAdapter<Integer> scaleAdapter;

    public FontJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        this.scaleAdapter = moshi.adapter(Integer.class,
                EmptySet.INSTANCE, "scale");
    }

    @Override
    public Font fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        // Both start as null and no check follows, so a missing key or a JSON null reaches the
        // Font constructor as null.
        Integer scale = null;
        Integer type = null;
        while (jsonReader.r()) {
            switch (jsonReader.L(options)) {
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    scale = scaleAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    type = scaleAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.h();
        return new Font(scale, type);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Font font) {
        Intrinsics.h(jsonWriter, "writer");
        Objects.requireNonNull(font,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("scale");
        scaleAdapter.toJson(jsonWriter, font.scale);
        jsonWriter.w("type");
        scaleAdapter.toJson(jsonWriter, font.type);
        jsonWriter.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Font)";
    }
}
