/*
 * Converts ApiResponse to and from JSON for one concrete payload type. The constructor gets a
 * delegate adapter from Moshi for each field, using the single type argument for data. fromJson
 * walks the object once, matching keys by their index in the options table, and builds a response
 * only after all three fields have appeared with non-null values. toJson writes the three keys in
 * a fixed order through the same delegates.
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

public final class ApiResponseJsonAdapter<T> extends JsonAdapter<ApiResponse<T>> {
    /**
     * This adapter is resolved from the one type argument, so for example ApiResponse<List<X>>
     * gets Moshi's list adapter here.
     */
    public final JsonAdapter<T> dataAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ApiResponseJsonAdapter(Moshi moshi, Type[] types) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // Exactly one type argument is accepted, because ApiResponse has one type parameter.
        // Passing two types throws, with a message ending "but received 2".
        if (types.length == 1) {
            this.options = JsonReader.Options.of("data", "message", "status");
            Type dataType = types[0];
            Set emptySet = EmptySet.INSTANCE;
            this.dataAdapter = moshi.adapter(dataType, emptySet, "data");
            this.stringAdapter = moshi.adapter(String.class, emptySet, "message");
            this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "status");
        } else {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ApiResponse)";
    }

    @Override
    public ApiResponse<T> fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        T data = null;
        String message = null;
        // The locals stay null until their key is read, so null also serves as the "not seen"
        // marker that is checked after the loop.
        Integer status = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 for data, 1 for message, 2 for
            // status, and -1 for any other key.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:

                    data = this.dataAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here instead of being treated as absent,
                    // so {"data":null,...} fails with an unexpected-null error.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                    break;
                case 1:

                    message = this.stringAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    break;
                case 2:

                    status = this.intAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
            }
        }

        reader.endObject();

        // Fields are checked in the order data, message, status, so the error names the first one
        // that is missing. For example, {"message":"ok","status":1} fails on data.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else {
            return new ApiResponse<>(data, message, status);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ApiResponse<T> value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Passing a null response throws; writing a nullable value needs the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are always written as data, message, status, whatever order they had when read.
        writer.name("data");
        this.dataAdapter.toJson(writer, value_.data);
        writer.name("message");
        this.stringAdapter.toJson(writer, value_.message);
        writer.name("status");
        this.intAdapter.toJson(writer, value_.status);
        writer.endObject();
    }
}
