/*
 * Reads and writes a Duration as a JSON object with a single "duration" key, and hands the number
 * itself to a double adapter obtained from Moshi. Reading throws when the key's value is null or
 * the key never appears, and writing emits only that one key.
 */
package com.lanrovo.videoeditor;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.util.Objects;

import ph.Intrinsics;

import vg.EmptySet;

public final class DurationJsonAdapter extends JsonAdapter<Duration> {
    public final JsonReader.Options options = JsonReader.Options.of("duration");

    public final JsonAdapter<Double> durationAdapter;

    public DurationJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        durationAdapter = moshi.adapter(double.class, EmptySet.INSTANCE, "duration");
    }

    @Override
    public Duration fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        // Boxed and null until the key is read, so the check after the loop can tell when the key
        // is missing.
        Double duration = null;
        reader.d();
        while (reader.B()) {
            switch (reader.X(options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                // 0 is the position of "duration" in options.
                case 0:
                    duration = durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.m("duration", "duration",
                                reader);
                    }
                    break;
            }
        }
        reader.i();
        if (duration == null) {
            throw Util.f("duration", "duration",
                    reader);
        }

        return new Duration(duration);
    }

    @Override
    public void toJson(JsonWriter writer, Duration duration) {
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(duration, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.d();
        writer.C("duration");
        durationAdapter.toJson(writer, duration.duration);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Duration)";
    }
}
