package com.lanrovo.lanrovo.auth.model;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Reads and writes RefreshDto. refreshToken is required and may not be JSON null.
 */
public final class RefreshDtoJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("refreshToken");
    public final JsonAdapter<String> stringAdapter;

    public RefreshDtoJsonAdapter(Moshi moshi) {
        super();
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "refreshToken");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        String refreshToken = null;
        while (reader.hasNext()) {
            // index is the key's position in options; -1 means the name is not listed.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                refreshToken = stringAdapter.fromJson(reader);
                // An explicit JSON null fails at once; a repeated key keeps the last value.
                if (refreshToken == null) {
                    throw Util.unexpectedNull("refreshToken", "refreshToken", reader);
                }
                continue;
            }
            // Unknown name, skip it
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // An absent key fails only after the whole object has been read.
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader);
        }
        return new RefreshDto(refreshToken);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        RefreshDto dto = (RefreshDto) value;
        // A null DTO is rejected rather than written as JSON null.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("refreshToken");
        stringAdapter.toJson(writer, dto.refreshToken);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RefreshDto)";
    }
}
