package com.lanrovo.lanrovo.editor.music.recorder;

import com.lanrovo.lanrovo.editor.music.addmusic.SoundsData;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import rb.b_2;

import kotlin.collections.EmptySet;

public final class RecorderUploadDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<SoundsData>> audiosAdapter;
    public final JsonAdapter<Integer> folderIdAdapter;
    /**
     * Index 0 is audios and index 1 is folderId in the branches below, so the two must stay
     * aligned.
     */
    public final JsonReader.Options options = JsonReader.Options.of("audios", "folderId");

    public RecorderUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.audiosAdapter = moshi.adapter(Types.newParameterizedType(List.class, SoundsData.class), EmptySet.INSTANCE, "audios");
        this.folderIdAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "folderId");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer folderId = null;
        List<SoundsData> audios = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // An index other than -1, 0 or 1 falls through without assigning anything. A key seen
            // twice keeps its last value.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        folderId = this.folderIdAdapter.fromJson(jsonReader);
                        if (folderId == null) {
                            throw Util.unexpectedNull("folderId", "folderId", jsonReader);
                        }
                    }
                } else {
                    audios = this.audiosAdapter.fromJson(jsonReader);
                    // An explicit null for either key throws inside the loop. A key that never
                    // appears is caught after the loop.
                    if (audios == null) {
                        throw Util.unexpectedNull("audios", "audios", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // audios is checked before folderId, so when both are absent only audios is reported.
        if (audios == null) {
            throw Util.missingProperty("audios", "audios", jsonReader);
        } else if (folderId != null) {
            return new RecorderUploadData(audios, folderId.intValue());
        } else {
            throw Util.missingProperty("folderId", "folderId", jsonReader);
        }
    }

    @Override
    public void f(com.squareup.moshi.JsonWriter jsonWriter, Object value) {
        RecorderUploadData recorderUploadData = (RecorderUploadData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(recorderUploadData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("audios");
        this.audiosAdapter.toJson(jsonWriter, recorderUploadData.audios);
        jsonWriter.w("folderId");
        b_2.a(recorderUploadData.folderId, this.folderIdAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        // 38 is only the starting capacity. The 40-character result makes the builder grow.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecorderUploadData");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
