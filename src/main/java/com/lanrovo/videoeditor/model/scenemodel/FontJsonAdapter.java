/*
 * Converts Font to and from a JSON object with int keys "scale" and "type", using one Moshi int
 * adapter for both. fromJson collects each key into a nullable Integer while scanning the object.
 * After endObject it requires both to be present before building the Font. toJson writes both keys
 * in the same order, and unknown keys are skipped rather than rejected.
 */
package com.lanrovo.videoeditor.model.scenemodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class FontJsonAdapter extends JsonAdapter<Font> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public FontJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // selectName returns the index in this list, 0 for "scale" and 1 for "type", or -1 for any
        // other key; the switch in fromJson depends on this order.
        this.options = JsonReader.Options.of("scale", "type");

        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // Integer.TYPE requests the primitive int adapter; the same instance reads and writes both
        // fields.
        final JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, annotations, "scale");
        this.intAdapter = intAdapter;
    }

    @Override
    public Font fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Nullable holders tell a key that never appeared (still null after the loop) from one
        // that was read; a repeated key simply overwrites the earlier value.
        Integer scale_ = null;
        Integer type_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    scale_ = this.intAdapter.fromJson(reader);
                    // An explicit JSON null for scale fails here with unexpectedNull, while a
                    // missing key fails later with missingProperty.
                    if (scale_ == null) {
                        throw Util.unexpectedNull("scale", "scale", reader);
                    }
                    break;
                case 1:
                    type_ = this.intAdapter.fromJson(reader);
                    if (type_ == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;

            }
        }
        reader.endObject();
        if (scale_ == null) {
            throw Util.missingProperty("scale", "scale", reader);
        }
        final int scale_1 = scale_.intValue();
        // For {"scale":2,"x":1} the x pair is skipped, scale passes, and this check throws
        // missingProperty for "type".
        if (type_ == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        final int type_1 = type_.intValue();
        return new Font(scale_1, type_1);
    }

    @Override
    public void toJson(JsonWriter writer, Font value_) throws IOException {
        final Font font = value_;

        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null fonts are rejected; callers that need to write JSON null must use this adapter's
        // nullSafe() wrapper.
        Objects.requireNonNull(font, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("scale");
        JsonAdapter<Integer> adapter = this.intAdapter;

        adapter.toJson(writer, Integer.valueOf(font.scale));;
        writer.name("type");
        JsonAdapter<Integer> adapter1 = this.intAdapter;

        adapter1.toJson(writer, Integer.valueOf(font.type));;
        writer.endObject();

    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Font)";
    }
}
