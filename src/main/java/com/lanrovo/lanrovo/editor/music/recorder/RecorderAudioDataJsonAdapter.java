/*
 * Converts RecorderAudioData to and from JSON objects whose eight keys match its fields. The
 * constructor asks moshi for one adapter per value type, so the three int fields share one adapter
 * and the three string fields share another. Reading gathers each field into a nullable local and
 * builds the object only when all eight were seen. Writing emits the keys in a fixed order through
 * the same adapters.
 */
package com.lanrovo.lanrovo.editor.music.recorder;

import de.a0_2;
import de.n_2;
import de.s_2;

import ee.c_2;

import java.util.Objects;

import n4.x_2;

import ve.p_2;

public final class RecorderAudioDataJsonAdapter extends n_2 {
    public final n_2<Double> durationAdapter;
    public final n_2<Integer> intAdapter;
    public final n_2<String> stringAdapter;
    /**
     * The position of each name sets the index the reading switch handles, from 0 for duration to
     * 7 for voiceOver, so reordering these names means moving the cases to match.
     */
    public final s_2.a_2 options = s_2.a_2.a("duration", "fileSize", "id", "mime", "path", "title", "userId", "voiceOver");
    public final n_2<Boolean> booleanAdapter;

    public RecorderAudioDataJsonAdapter(a0_2 moshi) {
        x_2.h(moshi, "moshi");
        Class cls = Double.TYPE;
        p_2 emptySet = p_2.q;
        // The third argument names only the first field that uses each adapter; intAdapter and
        // stringAdapter are then reused for the other fields of their type.
        this.durationAdapter = moshi.d(cls, emptySet, "duration");
        this.intAdapter = moshi.d(Integer.TYPE, emptySet, "fileSize");
        this.stringAdapter = moshi.d(String.class, emptySet, "mime");
        this.booleanAdapter = moshi.d(Boolean.TYPE, emptySet, "voiceOver");
    }

    /**
     * Every local starts as null so that a key absent from the input stays detectable; there are
     * no defaults, and the object is built only after all eight checks below pass.
     */
    @Override
    public Object a(s_2 jsonReader) {
        x_2.h(jsonReader, "reader");
        jsonReader.c();
        Boolean voiceOver = null;
        Integer userId = null;
        Double duration = null;
        Integer fileSize = null;
        Integer id = null;
        String mime = null;
        String path = null;
        String title = null;
        // A key that appears twice is read twice and the later value replaces the earlier one,
        // since each case simply reassigns its local.
        while (jsonReader.r()) {
            switch (jsonReader.L(this.options)) {
                // Index -1 assigns no field; the reader's N and V calls run instead and the loop
                // moves on to the next key.
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    duration = this.durationAdapter.a(jsonReader);
                    // An explicit null value throws at once through c_2.l, naming the field,
                    // instead of waiting for the checks after the loop.
                    if (duration == null) {
                        throw c_2.l("duration", "duration", jsonReader);
                    }
                    break;
                case 1:
                    fileSize = this.intAdapter.a(jsonReader);
                    if (fileSize == null) {
                        throw c_2.l("fileSize", "fileSize", jsonReader);
                    }
                    break;
                case 2:
                    id = this.intAdapter.a(jsonReader);
                    if (id == null) {
                        throw c_2.l("id", "id", jsonReader);
                    }
                    break;
                case 3:
                    mime = this.stringAdapter.a(jsonReader);
                    if (mime == null) {
                        throw c_2.l("mime", "mime", jsonReader);
                    }
                    break;
                case 4:
                    path = this.stringAdapter.a(jsonReader);
                    if (path == null) {
                        throw c_2.l("path", "path", jsonReader);
                    }
                    break;
                case 5:
                    title = this.stringAdapter.a(jsonReader);
                    if (title == null) {
                        throw c_2.l("title", "title", jsonReader);
                    }
                    break;
                case 6:
                    userId = this.intAdapter.a(jsonReader);
                    if (userId == null) {
                        throw c_2.l("userId", "userId", jsonReader);
                    }
                    break;
                case 7:
                    voiceOver = this.booleanAdapter.a(jsonReader);
                    if (voiceOver == null) {
                        throw c_2.l("voiceOver", "voiceOver", jsonReader);
                    }
                    break;
                default:
                    break;
            }
        }
        jsonReader.h();
        // These checks throw through c_2.e only for keys that never appeared, since a present null
        // already threw in the loop; they run in field order, so with both id and title absent the
        // error names id.
        if (duration == null) {
            throw c_2.e("duration", "duration", jsonReader);
        }
        if (fileSize == null) {
            throw c_2.e("fileSize", "fileSize", jsonReader);
        }
        if (id == null) {
            throw c_2.e("id", "id", jsonReader);
        }
        if (mime == null) {
            throw c_2.e("mime", "mime", jsonReader);
        }
        if (path == null) {
            throw c_2.e("path", "path", jsonReader);
        }
        if (title == null) {
            throw c_2.e("title", "title", jsonReader);
        }
        if (userId == null) {
            throw c_2.e("userId", "userId", jsonReader);
        }
        if (voiceOver == null) {
            throw c_2.e("voiceOver", "voiceOver", jsonReader);
        }
        // Unboxing is safe only here, after the eight checks above, where every local is known to
        // be non-null.
        return new RecorderAudioData(duration.doubleValue(), fileSize.intValue(), id.intValue(), mime, path, title, userId.intValue(), voiceOver.booleanValue());
    }

    /**
     * A null value throws NullPointerException with the message shown instead of writing a JSON
     * null; otherwise all eight keys are written in declaration order, with the primitives boxed
     * for their adapters.
     */
    @Override
    public void f(de.x_2 jsonWriter, Object value) {
        RecorderAudioData recorderAudioData = (RecorderAudioData) value;
        x_2.h(jsonWriter, "writer");
        Objects.requireNonNull(recorderAudioData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("duration");
        this.durationAdapter.f(jsonWriter, Double.valueOf(recorderAudioData.duration));
        jsonWriter.w("fileSize");
        this.intAdapter.f(jsonWriter, Integer.valueOf(recorderAudioData.fileSize));
        jsonWriter.w("id");
        this.intAdapter.f(jsonWriter, Integer.valueOf(recorderAudioData.id));
        jsonWriter.w("mime");
        this.stringAdapter.f(jsonWriter, recorderAudioData.mime);
        jsonWriter.w("path");
        this.stringAdapter.f(jsonWriter, recorderAudioData.path);
        jsonWriter.w("title");
        this.stringAdapter.f(jsonWriter, recorderAudioData.title);
        jsonWriter.w("userId");
        this.intAdapter.f(jsonWriter, Integer.valueOf(recorderAudioData.userId));
        jsonWriter.w("voiceOver");
        this.booleanAdapter.f(jsonWriter, Boolean.valueOf(recorderAudioData.voiceOver));
        jsonWriter.l();
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(RecorderAudioData) on every call.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecorderAudioData");
        sb.append(')');
        String sb2 = sb.toString();
        x_2.g(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
