/*
 * Reads and writes SnapshotResponse JSON for one concrete payload type, given as the single entry
 * of types, and builds the adapters for data, status and multiPreviews once in the constructor.
 * read walks the object key by key and requires data and status to be present and non-null, while
 * multiPreviews may be null or absent; write always emits all three keys in a fixed order.
 */
package com.lanrovo.videoeditor.data.models.snapshot;

import errors.JsonErrors;

import reflect.TypeFactory;

import java.lang.reflect.Type;
import java.util.List;

import names.NameOptions;

import text.Strings;

import collections.EmptyValueSet;

import checks.NullChecks;

import json.AdapterRegistry;
import json.ValueAdapter;
import json.JsonInput;
import json.JsonOutput;

public final class SnapshotResponseJsonAdapter<T> extends ValueAdapter {

    public final NameOptions options;

    public final ValueAdapter dataAdapter;

    public final ValueAdapter statusAdapter;

    public final ValueAdapter multiPreviewsAdapter;

    public SnapshotResponseJsonAdapter(AdapterRegistry moshi, Type[] types) {
        NullChecks.checkParameter(moshi, "moshi");
        NullChecks.checkParameter(types, "types");
        // Exactly one type argument is accepted, for T; two would fail with "TypeVariable
        // mismatch: Expecting 1 type for generic type variables [T], but received 2".
        if (types.length != 1) {
            StringBuilder message = new StringBuilder();
            message.append("TypeVariable mismatch: Expecting ");
            message.append(1);
            message.append(" type for generic type variables [");
            message.append("T");
            message.append("], but received ");
            message.append(types.length);
            throw new IllegalArgumentException(message.toString());
        }
        options = NameOptions.of("data", "status", "multiPreviews");
        // types[0] selects the payload adapter, so one instance of this class serves only that
        // payload type.
        dataAdapter = moshi.adapterFor(types[0], EmptyValueSet.INSTANCE, "data");
        statusAdapter = moshi.adapterFor(String.class, EmptyValueSet.INSTANCE, "status");
        multiPreviewsAdapter = moshi.adapterFor(TypeFactory.parameterized(List.class, String.class), EmptyValueSet.INSTANCE, "multiPreviews");
    }

    @Override
    public Object read(JsonInput reader) {
        NullChecks.checkParameter(reader, "reader");
        reader.beginObject();
        T t = null;
        String statusStr = null;
        List<String> strList = null;


        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 is data, 1 is status, 2 is multiPreviews, and
            // -1 is any other key, which is skipped along with its value.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    T typeRet = (T) dataAdapter.read(reader);
                    if (typeRet == null) {
                        throw JsonErrors.unexpectedNull("data_", "data", reader);
                    }
                    t = typeRet;
                    break;
                case 1:
                    statusStr = (String) statusAdapter.read(reader);
                    if (statusStr == null) {
                        throw JsonErrors.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 2:
                    // Unlike data and status, a null list is kept as it is, and strList stays null
                    // when the key is absent, so users of multiPreviews must handle null.
                    strList = (List<String>) multiPreviewsAdapter.read(reader);
                    break;
            }
        }
        reader.endObject();
        // These checks run after endObject and catch keys that never appeared; a key that is
        // repeated keeps its last value.
        if (t == null) {
            throw JsonErrors.missingProperty("data_", "data", reader);
        }
        if (statusStr == null) {
            throw JsonErrors.missingProperty("status", "status", reader);
        }
        return new SnapshotResponse(t, statusStr, strList);
    }

    @Override
    public void write(JsonOutput writer, Object value_) {
        SnapshotResponse value = (SnapshotResponse) value_;
        NullChecks.checkParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        dataAdapter.write(writer, value.data);
        writer.name("status");
        statusAdapter.write(writer, value.status);
        writer.name("multiPreviews");
        multiPreviewsAdapter.write(writer, value.multiPreviews);
        writer.endObject();
    }

    @Override
    public String toString() {
        return Strings.buildWithCapacity(38, "GeneratedJsonAdapter(SnapshotResponse)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
