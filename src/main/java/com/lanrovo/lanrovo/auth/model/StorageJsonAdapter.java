package com.lanrovo.lanrovo.auth.model;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

public final class StorageJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("count", "size");
    public final JsonAdapter<Long> longAdapter;

    public StorageJsonAdapter(Moshi moshi) {
        super();
        // One adapter for the primitive long type handles both count and size.
        longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "count");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        Long count = null;
        Long size = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    size = longAdapter.fromJson(reader);
                    // JSON null for a field throws at once and names that field. A repeated key
                    // keeps the last value.
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader);
                    }
                    continue;
                }
                count = longAdapter.fromJson(reader);
                if (count == null) {
                    throw Util.unexpectedNull("count", "count", reader);
                }
                continue;
            }
            // Unknown name, skip it
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Absent keys fail after the object closes. count is checked first, so when both keys are
        // missing the error names count.
        if (count == null) {
            throw Util.missingProperty("count", "count", reader);
        }
        long countValue = count;
        if (size == null) {
            throw Util.missingProperty("size", "size", reader);
        }
        long sizeValue = size;
        return new Storage(countValue, sizeValue);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Storage storage = (Storage) value;
        Objects.requireNonNull(storage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("count");
        longAdapter.toJson(writer, storage.count);
        writer.name("size");
        longAdapter.toJson(writer, storage.size);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Storage)";
    }
}
