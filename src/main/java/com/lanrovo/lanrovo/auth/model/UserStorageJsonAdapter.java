/*
 * Converts a UserStorage to and from a JSON object with two keys, "limit" and "usage", each
 * holding a Storage value. One Storage adapter from Moshi handles both keys. Reading matches keys
 * against a prebuilt options table, skips unknown keys, and requires both keys to be present and
 * non-null before it builds the UserStorage. Writing emits both keys in a fixed order.
 */
package com.lanrovo.lanrovo.auth.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class UserStorageJsonAdapter extends JsonAdapter<UserStorage> {
    public final JsonAdapter<Storage> storageAdapter;

    public final JsonReader.Options options;

    public UserStorageJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("limit", "usage");
        this.options = names;
        // Both fields are Storage, so one adapter serves both. The empty annotation set means no
        // qualifier, and "limit" is only the property name used in that adapter's error messages.
        JsonAdapter<Storage> adapter = moshi.adapter(Storage.class, EmptySet.INSTANCE, "limit");
        this.storageAdapter = adapter;
    }

    @Override
    public UserStorage fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Storage storage = null;
        Storage storage2 = null;
        while (reader.hasNext()) {
            // selectName gives 0 for "limit", 1 for "usage" and -1 for any other key. A -1 falls
            // to the skip branch, so unknown fields are ignored instead of failing.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // If a key repeats, each read overwrites the variable, so the last value wins.
                    storage = (Storage) this.storageAdapter.fromJson(reader);
                    // An explicit JSON null throws at once, naming the field and the reader path,
                    // which is a different error from an absent key.
                    if (storage == null) {
                        JsonDataException limitNull = Util.unexpectedNull("limit", "limit", reader);
                        throw limitNull;
                    }
                } else if (index == 1) {
                    storage2 = (Storage) this.storageAdapter.fromJson(reader);
                    if (storage2 == null) {
                        JsonDataException usageNull = Util.unexpectedNull("usage", "usage", reader);
                        throw usageNull;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys are only detectable after the object closes. "limit" is checked first, so
        // when both keys are missing the error names "limit".
        if (storage == null) {
            JsonDataException limitMissing = Util.missingProperty("limit", "limit", reader);
            throw limitMissing;
        }
        if (storage2 != null) {
            return new UserStorage(storage, storage2);
        }
        JsonDataException usageMissing = Util.missingProperty("usage", "usage", reader);
        throw usageMissing;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UserStorage userStorage) throws IOException {
        // A null UserStorage fails here instead of being written as JSON null; the message points
        // callers to nullSafe().
        Objects.requireNonNull(userStorage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("limit");
        this.storageAdapter.toJson(jsonWriter, userStorage.getLimit());
        jsonWriter.name("usage");
        this.storageAdapter.toJson(jsonWriter, userStorage.getUsage());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The result is "GeneratedJsonAdapter(UserStorage)".
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UserStorage");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
