/*
 * Converts between JSON objects with screenId and url keys and BulkSnapshot through Moshi, using a
 * long adapter and a string adapter obtained once in the constructor. fromJson collects both
 * values, rejects a missing key or a JSON null for either, and then builds the snapshot. toJson
 * writes the same two keys back.
 */
package com.lanrovo.lanrovo.editor;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class BulkSnapshotJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> screenIdAdapter;
    public final JsonAdapter<String> urlAdapter;

    public BulkSnapshotJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("screenId", "url");
        Set annotations = EmptySet.INSTANCE;
        // Long.TYPE requests the primitive long adapter. The boxed Long local in fromJson lets
        // null mean the key has not been seen.
        this.screenIdAdapter = moshi.adapter(Long.TYPE, annotations, "screenId");
        this.urlAdapter = moshi.adapter(String.class, annotations, "url");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        Long screenId = null;
        String url = null;

        while (reader.r()) {
            switch (reader.L(this.options)) {
                // Unmatched keys go to case -1, which calls N and V on the reader and stores
                // nothing.
                case -1:
                    reader.N();
                    reader.V();
                    break;
                case 0:
                    screenId = this.screenIdAdapter.fromJson(reader);
                    if (screenId == null) {
                        throw ee.Util.l("screenId", "screenId", reader);
                    }
                    break;
                case 1:
                    url = this.urlAdapter.fromJson(reader);
                    if (url == null) {
                        throw ee.Util.l("url", "url", reader);
                    }
                    break;
            }
        }

        // screenId is checked before url, so an object missing both reports screenId.
        reader.h();
        if (screenId == null) {
            throw ee.Util.e("screenId", "screenId", reader);
        } else {
            long screenIdValue = screenId;
            if (url == null) {
                throw ee.Util.e("url", "url", reader);
            } else {
                return new BulkSnapshot(screenIdValue, url);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        BulkSnapshot value_ = (BulkSnapshot) value;
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("screenId");
        // The primitive screenId is boxed to a Long to pass through the generic delegate adapter.
        this.screenIdAdapter.toJson(writer, value_.screenId);
        writer.w("url");
        this.urlAdapter.toJson(writer, value_.url);
        writer.l();
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(BulkSnapshot)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(BulkSnapshot)";
    }
}
