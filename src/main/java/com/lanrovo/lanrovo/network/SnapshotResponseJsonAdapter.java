/*
 * Converts SnapshotResponse to and from JSON for one concrete payload type. The constructor gets a
 * delegate adapter for data from the single type argument and a String adapter for status.
 * fromJson reads the object once, skips unknown keys, and builds the response only if both keys
 * appeared with non-null values. toJson writes data and then status through the same delegates.
 */
package com.lanrovo.lanrovo.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotResponseJsonAdapter<T> extends JsonAdapter<SnapshotResponse<T>> {
    public final JsonAdapter<T> dataAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public SnapshotResponseJsonAdapter(Moshi moshi, Type[] types) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // One type argument is required, matching SnapshotResponse's single type parameter. Any
        // other count throws IllegalArgumentException and reports the count it received.
        if (types.length == 1) {
            this.options = JsonReader.Options.of("data", "status");
            Type dataType = types[0];
            Set emptySet = EmptySet.INSTANCE;
            this.dataAdapter = moshi.adapter(dataType, emptySet, "data");
            this.stringAdapter = moshi.adapter(String.class, emptySet, "status");
        } else {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SnapshotResponse)";
    }

    @Override
    public SnapshotResponse<T> fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Null marks a field that has not been read yet, and the checks after the loop rely on
        // this.
        T data = null;
        String status = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // The index follows the options order: 0 is data, 1 is status, and -1 is any other
            // key.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unrecognized keys and their values are skipped so that extra fields are
                    // tolerated.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:

                    data = this.dataAdapter.fromJson(reader);
                    // A present but null data value fails immediately instead of falling through
                    // to the missing-property check.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                    break;
                case 1:

                    status = this.stringAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
            }
        }

        reader.endObject();

        // Data is checked before status, so {"status":"ok"} reports data as the missing property.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else {
            return new SnapshotResponse<>(data, status);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SnapshotResponse<T> value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null snapshot cannot be written without the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, value_.data);
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.status);
        writer.endObject();
    }
}
