/*
 * Converts between PresetParent and a JSON object with the keys "data", "message" and "status" for
 * Moshi. The data array is handled by a list adapter that Moshi builds from the List<PresetData>
 * type, and it reads and writes each element with whatever adapter Moshi has for PresetData, so
 * the two adapters work as a chain. fromJson collects the three values in any order, skips other
 * keys, and requires all three before constructing. toJson writes them back under the same keys.
 */
package com.lanrovo.lanrovo.edit.model.presetmodel;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import integers.NullableIntWriter;

import kotlin.collections.EmptySet;

public final class PresetParentJsonAdapter extends JsonAdapter<PresetParent> {
    /**
     * Index 0 is data, 1 is message and 2 is status, and the if-chain in fromJson depends on this
     * order.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<List<PresetData>> listOfPresetDataAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public PresetParentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("data", "message", "status");
        options = of;

        // Builds the parameterized type List<PresetData> so that Moshi returns a list adapter
        // whose element type decides how each array entry is read.
        ParameterizedType type = Types.newParameterizedType(List.class, PresetData.class);
        // One empty annotation set is shared by all three lookups, so each adapter is the
        // unqualified default for its type.
        Set<Annotation> emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<PresetData>> adapter = moshi.adapter(type, emptySet, "data");
        listOfPresetDataAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "message");
        stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, emptySet, "status");
        intAdapter = adapter3;
    }

    @Override
    public String toString() {
        // Capacity 36 leaves room for the 34-character text.
        StringBuilder stringBuilder = new StringBuilder(36);
        stringBuilder.append("GeneratedJsonAdapter(PresetParent)");
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    @Override
    public PresetParent fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // Null after the loop marks a key that never appeared, which is why status is held as a
        // boxed Integer.
        List<PresetData> list = null;
        Integer num = null;
        String message = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(options);
            // Unknown keys are skipped together with their whole value, so extra fields do not
            // fail parsing.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
                continue;
            }
            if (index == 0) {
                // A JSON null for data fails with unexpectedNull, while an empty array passes and
                // gives an empty list.
                list = listOfPresetDataAdapter.fromJson(jsonReader);
                if (list != null) {
                    continue;
                }
                String message2 = "data_";
                String message3 = "data";
                JsonDataException signalingException = Util.unexpectedNull(message2, message3, jsonReader);
                throw signalingException;
            }
            if (index == 1) {
                message = stringAdapter.fromJson(jsonReader);
                if (message != null) {
                    continue;
                }
                String message4 = "message";
                JsonDataException signalingException = Util.unexpectedNull(message4, message4, jsonReader);
                throw signalingException;
            }
            // Past this test the index is 2, so the code below reads status.
            if (index != 2) {
                continue;
            }
            num = intAdapter.fromJson(jsonReader);
            if (num != null) {
                continue;
            }
            String message5 = "status";
            JsonDataException signalingException = Util.unexpectedNull(message5, message5, jsonReader);
            throw signalingException;
        }
        jsonReader.endObject();
        // Checked in the order data, message, status, so an object lacking all three reports data
        // first.
        if (list == null) {
            String message6 = "data_";
            String message7 = "data";
            JsonDataException signalingException = Util.missingProperty(message6, message7, jsonReader);
            throw signalingException;
        }
        if (message == null) {
            String message8 = "message";
            JsonDataException signalingException = Util.missingProperty(message8, message8, jsonReader);
            throw signalingException;
        }
        // Returns when status is present, unboxing it to int. Falling through reports status as
        // missing.
        if (num != null) {
            return new PresetParent(list, message, num);
        }
        String message9 = "status";
        JsonDataException signalingException = Util.missingProperty(message9, message9, jsonReader);
        throw signalingException;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, PresetParent value) throws IOException {
        PresetParent value_ = value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails with NullPointerException. Wrapping the adapter with nullSafe makes
        // it write JSON null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        // Each element is written through the element adapter, so PresetData objects appear nested
        // inside the array.
        listOfPresetDataAdapter.toJson(jsonWriter, value_.data);
        jsonWriter.name("message");
        stringAdapter.toJson(jsonWriter, value_.message);
        jsonWriter.name("status");
        NullableIntWriter.write(value_.status, intAdapter, jsonWriter);
    }
}
