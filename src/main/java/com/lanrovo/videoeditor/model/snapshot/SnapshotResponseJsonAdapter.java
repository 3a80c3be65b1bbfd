/*
 * Converts SnapshotResponse<T> to and from JSON for one concrete T, which Moshi supplies through
 * the types array. The constructor resolves an adapter for that T alongside String and
 * List<String> adapters. fromJson fills nullable holders while scanning keys and skips unknown
 * ones. It then requires data and status but leaves multiPreviews optional. toJson writes all
 * three keys.
 */
package com.lanrovo.videoeditor.model.snapshot;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotResponseJsonAdapter<T> extends JsonAdapter<SnapshotResponse<T>> {
    public final JsonReader.Options options;

    public final JsonAdapter<T> dataAdapter;

    public final JsonAdapter<String> statusAdapter;

    public final JsonAdapter<List<String>> multiPreviewsAdapter;


    /**
     * types holds the actual type arguments; for a response whose T is String it is
     * [String.class], and any other length is rejected below.
     */
    public SnapshotResponseJsonAdapter(Moshi moshi, Type[] types) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");

        // For example, two type arguments produce an IllegalArgumentException whose message ends
        // "but received 2".
        if (!(types.length == 1)) {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
                    + types.length;
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            throw new IllegalArgumentException(message.toString());
        }

        this.options = JsonReader.Options.of("data", "status", "multiPreviews");

        final Type type = types[0];
        final Set<Annotation> annotations = EmptySet.INSTANCE;

        // The data adapter is looked up for the concrete T, so how data is read and written
        // depends on the type the caller asked Moshi for.
        final JsonAdapter<T> dataAdapter = moshi.adapter(type, annotations, "data");


        this.dataAdapter = dataAdapter;
        this.statusAdapter = moshi.adapter(String.class, annotations, "status");
        this.multiPreviewsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), annotations, "multiPreviews");
    }

    @Override
    public SnapshotResponse<T> fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        T data_;

        // data_ starts null so the check after the loop can tell a missing data key from one that
        // was read.
        data_ = null;
        String status_ = null;
        List<String> multiPreviews_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    data_ = this.dataAdapter.fromJson(reader);
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                    break;
                case 1:
                    status_ = this.statusAdapter.fromJson(reader);
                    if (status_ == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 2:
                    // No null check follows: whatever the list adapter returns is stored, and an
                    // absent key leaves multiPreviews_ null.
                    multiPreviews_ = this.multiPreviewsAdapter.fromJson(reader);
                    break;

            }
        }
        reader.endObject();
        // For {"status":"ok"} this check throws missingProperty before status is examined.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader);
        }
        if (status_ == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        // multiPreviews_ may be null here, which the constructor accepts.
        final  SnapshotResponse<T> instance = new SnapshotResponse<>(data_, status_, multiPreviews_);
        return instance;
    }

    public void toJson(JsonWriter writer, SnapshotResponse<T> value_) throws IOException {

        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; wrap this adapter with nullSafe() to write JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("data");

        dataAdapter.toJson(writer, value_.data);
        writer.name("status");
        statusAdapter.toJson(writer, value_.status);
        writer.name("multiPreviews");
        // This key is written in every case; how a null list is written is left to the list
        // adapter.
        multiPreviewsAdapter.toJson(writer, value_.multiPreviews);
        writer.endObject();

    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SnapshotResponse)";
    }
}
