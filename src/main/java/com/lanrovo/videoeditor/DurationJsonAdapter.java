package com.lanrovo.videoeditor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes an object shaped like {"duration": 12.5}.
 */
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
        Double duration = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // A key outside options lands here and never sets the field.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    duration = durationAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here. An absent key is caught separately
                    // after the loop.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration",
                                reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // There is no default value, so an object without "duration" fails the whole parse.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration",
                    reader);
        }

        return new Duration(duration);
    }

    @Override
    public void toJson(JsonWriter writer, Duration duration) {
        Intrinsics.e(writer, "writer");
        // Null is refused outright. Nullable values need the adapter wrapped with nullSafe, as the
        // message says.
        Objects.requireNonNull(duration, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("duration");
        durationAdapter.toJson(writer, duration.duration);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Duration)";
    }
}
