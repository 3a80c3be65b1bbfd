/*
 * Moshi adapter between a JSON object holding a duration number and Duration. fromJson requires
 * the duration key with a non-null value and fails otherwise. toJson writes that one key back,
 * boxing the double for the delegate adapter.
 */
package com.lanrovo.lanrovo.editor;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class DurationJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Double> durationAdapter;

    public DurationJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("duration");
        // Double.TYPE requests the primitive double adapter, obtained once from Moshi and reused
        // on every read and write.
        this.durationAdapter = moshi.adapter(Double.TYPE, (Set) EmptySet.INSTANCE, "duration");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        Double duration = null;

        while (reader.r()) {
            switch (reader.L(this.options)) {
                // Other keys land in case -1, which calls N and V on the reader and stores
                // nothing.
                case -1:
                    reader.N();
                    reader.V();
                    break;
                case 0:
                    duration = this.durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.l("duration", "duration", reader);
                    }
            }
        }

        reader.h();
        // Reached only when the object had no duration key at all; a present null has already
        // failed inside the loop.
        if (duration == null) {
            throw Util.e("duration", "duration", reader);
        } else {
            return new Duration(duration);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Duration duration = (Duration) value;
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(duration,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("duration");
        this.durationAdapter.toJson(writer, duration.duration);
        writer.l();
    }

    @Override
    public String toString() {
        String name = "GeneratedJsonAdapter(Duration)";
        Intrinsics.g(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }
}
