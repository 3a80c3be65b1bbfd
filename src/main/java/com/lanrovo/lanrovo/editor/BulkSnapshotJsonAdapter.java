package com.lanrovo.lanrovo.editor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class BulkSnapshotJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> screenIdAdapter;
    public final JsonAdapter<String> urlAdapter;

    public BulkSnapshotJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option order sets the indexes: screenId is 0, url is 1.
        this.options = JsonReader.Options.of("screenId", "url");
        Set annotations = EmptySet.INSTANCE;
        this.screenIdAdapter = moshi.adapter(Long.TYPE, annotations, "screenId");
        this.urlAdapter = moshi.adapter(String.class, annotations, "url");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // screenId stays boxed so that a key never seen can be told apart from 0.
        Long screenId = null;
        String url = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    screenId = this.screenIdAdapter.fromJson(reader);
                    // An explicit null for either key fails at once. A missing key fails only
                    // after the whole object has been read.
                    if (screenId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("screenId", "screenId", reader);
                    }
                    break;
                case 1:
                    url = this.urlAdapter.fromJson(reader);
                    if (url == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("url", "url", reader);
                    }
                    break;
            }
        }

        reader.endObject();
        if (screenId == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("screenId", "screenId", reader);
        } else {
            // Unboxed only after the null check, so this cannot throw.
            long screenIdValue = screenId;
            if (url == null) {
                throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader);
            } else {
                return new BulkSnapshot(screenIdValue, url);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        BulkSnapshot value_ = (BulkSnapshot) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // The written names match options, so a written snapshot reads back to an equal one.
        writer.beginObject();
        writer.name("screenId");
        this.screenIdAdapter.toJson(writer, value_.screenId);
        writer.name("url");
        this.urlAdapter.toJson(writer, value_.url);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(BulkSnapshot)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(BulkSnapshot)";
    }
}
