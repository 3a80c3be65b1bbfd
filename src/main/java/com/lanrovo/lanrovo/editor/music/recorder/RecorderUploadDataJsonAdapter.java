/*
 * Converts RecorderUploadData to and from JSON objects with the keys audios and folderId. The
 * audios adapter is requested for a type built from List and SoundsData, while folderId uses the
 * primitive int type. Reading fills two nullable locals and builds the object only when both were
 * found; writing emits audios and then folderId.
 */
package com.lanrovo.lanrovo.editor.music.recorder;

import com.lanrovo.lanrovo.editor.music.addmusic.SoundsData;

import de.a0_2;
import de.d0_2;
import de.n_2;
import de.s_2;

import ee.c_2;

import java.util.List;
import java.util.Objects;

import n4.x_2;

import rb.b_2;

import ve.p_2;

public final class RecorderUploadDataJsonAdapter extends n_2 {
    public final n_2<List<SoundsData>> audiosAdapter;
    public final n_2<Integer> folderIdAdapter;
    public final s_2.a_2 options = s_2.a_2.a("audios", "folderId");

    public RecorderUploadDataJsonAdapter(a0_2 moshi) {
        x_2.h(moshi, "moshi");
        this.audiosAdapter = moshi.d(d0_2.e(List.class, SoundsData.class), p_2.q, "audios");
        this.folderIdAdapter = moshi.d(Integer.TYPE, p_2.q, "folderId");
    }

    @Override
    public Object a(s_2 jsonReader) {
        x_2.h(jsonReader, "reader");
        jsonReader.c();
        Integer folderId = null;
        List<SoundsData> audios = null;
        while (jsonReader.r()) {
            // The indices follow options, so 0 is audios and 1 is folderId; any other non-negative
            // index passes both checks and reads nothing, while -1 runs N and V instead.
            int index = jsonReader.L(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        folderId = this.folderIdAdapter.a(jsonReader);
                        // A key that is present but null throws here at once, so the checks after
                        // the loop catch only keys that are missing.
                        if (folderId == null) {
                            throw c_2.l("folderId", "folderId", jsonReader);
                        }
                    }
                } else {
                    audios = this.audiosAdapter.a(jsonReader);
                    if (audios == null) {
                        throw c_2.l("audios", "audios", jsonReader);
                    }
                }
            } else {
                jsonReader.N();
                jsonReader.V();
            }
        }
        jsonReader.h();
        // audios is checked before folderId, so when both keys are absent the error names audios.
        if (audios == null) {
            throw c_2.e("audios", "audios", jsonReader);
        } else if (folderId != null) {
            return new RecorderUploadData(audios, folderId.intValue());
        } else {
            throw c_2.e("folderId", "folderId", jsonReader);
        }
    }

    @Override
    public void f(de.x_2 jsonWriter, Object value) {
        RecorderUploadData recorderUploadData = (RecorderUploadData) value;
        x_2.h(jsonWriter, "writer");
        Objects.requireNonNull(recorderUploadData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("audios");
        this.audiosAdapter.f(jsonWriter, recorderUploadData.audios);
        jsonWriter.w("folderId");
        // folderId is handed to b_2.a together with its adapter and the writer, instead of being
        // boxed and written directly the way audios is.
        b_2.a(recorderUploadData.folderId, this.folderIdAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecorderUploadData");
        sb.append(')');
        String sb2 = sb.toString();
        x_2.g(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
