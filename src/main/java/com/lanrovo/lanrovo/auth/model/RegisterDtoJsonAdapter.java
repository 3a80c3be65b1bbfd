package com.lanrovo.lanrovo.auth.model;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Reads and writes RegisterDto. No key is required, and absent keys or JSON nulls leave that field
 * null.
 */
public final class RegisterDtoJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("token", "userId", "name", "email");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;

    public RegisterDtoJsonAdapter(Moshi moshi) {
        super();
        Class<String> stringType = String.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // One String adapter serves token, name and email.
        stringAdapter = moshi.adapter(stringType, noAnnotations, "token");
        nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "userId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        String token = null;
        Integer userId = null;
        String name = null;
        String email = null;
        while (reader.hasNext()) {
            // Branches follow the options order: 0 token, 1 userId, 2 name, 3 email. Reordering
            // options means reordering these branches.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue;
                            }
                            email = stringAdapter.fromJson(reader);
                            continue;
                        }
                        name = stringAdapter.fromJson(reader);
                        continue;
                    }
                    userId = nullableIntAdapter.fromJson(reader);
                    continue;
                }
                // No null check is made here. A repeated key overwrites the earlier value, and
                // this holds for every field.
                token = stringAdapter.fromJson(reader);
                continue;
            }
            // Unknown name, skip it
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return new RegisterDto(token, userId, name, email);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        RegisterDto dto = (RegisterDto) value;
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All four keys are written every time, whatever their values.
        writer.beginObject();
        writer.name("token");
        stringAdapter.toJson(writer, dto.token);
        writer.name("userId");
        nullableIntAdapter.toJson(writer, dto.userId);
        writer.name("name");
        stringAdapter.toJson(writer, dto.name);
        writer.name("email");
        stringAdapter.toJson(writer, dto.email);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RegisterDto)";
    }
}
