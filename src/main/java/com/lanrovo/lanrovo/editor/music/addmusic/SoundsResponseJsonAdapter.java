/*
 * Converts SoundsResponse to and from a JSON object with keys folderId and audios. The audios list
 * is decoded by an adapter that Moshi resolves for List<SoundsData>. Reading skips unknown keys,
 * rejects an explicit null for either key, and throws after the object ends if either is missing.
 * Writing emits folderId and then audios.
 */
package com.lanrovo.lanrovo.editor.music.addmusic;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import gb.NullableIntWriter;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class SoundsResponseJsonAdapter extends JsonAdapter<SoundsResponse> {
    public final JsonAdapter<List<SoundsData>> audiosAdapter;
    public final JsonAdapter<Integer> folderIdAdapter;
    /**
     * Index 0 is folderId and index 1 is audios, matching the branches in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("folderId", "audios");

    public SoundsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "folderId");
        this.folderIdAdapter = adapter;
        // The element type makes the list adapter decode each entry as SoundsData through Moshi's
        // adapter for that class.
        ParameterizedType type = Types.newParameterizedType(List.class, SoundsData.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<SoundsData>> adapter2 = moshi.adapter(type, emptySet, "audios");
        this.audiosAdapter = adapter2;
    }

    @Override
    public SoundsResponse fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Integer num = null;
        List<SoundsData> list = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int selectedName = jsonReader.selectName(options);
            if (selectedName != -1) {
                if (selectedName != 0) {
                    // Each read replaces the local, so when a key repeats, the last value wins.
                    if (selectedName == 1 && (list = audiosAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("audios", "audios", jsonReader);
                    }
                } else if ((num = folderIdAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("folderId", "folderId", jsonReader);
                }
            } else {
                jsonReader.skipName();
                // selectName leaves an unmatched name unread, so the name and its value are both
                // skipped.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Both checks run after endObject, so key order is free. folderId is checked first, so if
        // both keys are missing, the error names folderId.
        if (num == null) {
            throw Util.missingProperty("folderId", "folderId", jsonReader);
        }
        // The boxed id is unboxed only after the null check above, so this cannot throw a
        // NullPointerException.
        int intValue = ((Number) num).intValue();
        if (list != null) {
            return new SoundsResponse(intValue, list);
        }
        throw Util.missingProperty("audios", "audios", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SoundsResponse soundsResponse) {
        SoundsResponse soundsResponse2 = soundsResponse;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(soundsResponse2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("folderId");
        JsonAdapter<Integer> jsonAdapter = folderIdAdapter;
        int i = soundsResponse2.folderId;
        // The audios key is handed to this helper, and audiosAdapter writes the list immediately
        // after.
        NullableIntWriter.writeValueThenName(i, jsonAdapter, jsonWriter, "audios");
        audiosAdapter.toJson(jsonWriter, soundsResponse2.audios);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(SoundsResponse)".
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("SoundsResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
