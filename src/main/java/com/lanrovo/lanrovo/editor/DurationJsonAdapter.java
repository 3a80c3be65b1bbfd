package com.lanrovo.lanrovo.editor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads an object with one required numeric key, duration. Keys other than duration fall to case
 * -1 and set nothing.
 */
public final class DurationJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Double> durationAdapter;

    public DurationJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("duration");
        this.durationAdapter = moshi.adapter(Double.TYPE, (Set) EmptySet.INSTANCE, "duration");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Double duration = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A later duration key replaces an earlier one.
                    duration = this.durationAdapter.fromJson(reader);
                    // An explicit null fails here. An absent key fails after the loop instead.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
            }
        }

        reader.endObject();
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader);
        } else {
            // Unboxes the checked Double into the primitive field.
            return new Duration(duration);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Duration duration = (Duration) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(duration,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The key name must match options so the output parses back.
        writer.name("duration");
        this.durationAdapter.toJson(writer, duration.duration);
        writer.endObject();
    }

    @Override
    public String toString() {
        String name = "GeneratedJsonAdapter(Duration)";
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }
}
