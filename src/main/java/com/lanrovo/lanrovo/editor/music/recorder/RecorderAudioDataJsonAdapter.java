package com.lanrovo.lanrovo.editor.music.recorder;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes RecorderAudioData as a JSON object with exactly the eight keys below. Every key
 * is required, and none has a default.
 */
public final class RecorderAudioDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Double> durationAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Each key's position here is the number matched by switch cases 0 to 7 below. Reordering this
     * list means renumbering those cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("duration", "fileSize", "id", "mime", "path", "title", "userId", "voiceOver");
    public final JsonAdapter<Boolean> booleanAdapter;

    public RecorderAudioDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // There is one adapter per value type, and the int adapter is shared by fileSize, id and
        // userId.
        Class cls = Double.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.durationAdapter = moshi.adapter(cls, emptySet, "duration");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "fileSize");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "mime");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "voiceOver");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Boolean voiceOver = null;
        Integer userId = null;
        Double duration = null;
        Integer fileSize = null;
        Integer id = null;
        String mime = null;
        String path = null;
        String title = null;
        // Each case only reassigns its local, so a key that appears twice keeps its last value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // -1 is not one of the option positions, so no field is assigned here.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    duration = this.durationAdapter.fromJson(jsonReader);
                    // A present key whose value decodes to null is rejected here. A key that never
                    // appears is caught after the loop instead.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", jsonReader);
                    }
                    break;
                case 1:
                    fileSize = this.intAdapter.fromJson(jsonReader);
                    if (fileSize == null) {
                        throw Util.unexpectedNull("fileSize", "fileSize", jsonReader);
                    }
                    break;
                case 2:
                    id = this.intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    break;
                case 3:
                    mime = this.stringAdapter.fromJson(jsonReader);
                    if (mime == null) {
                        throw Util.unexpectedNull("mime", "mime", jsonReader);
                    }
                    break;
                case 4:
                    path = this.stringAdapter.fromJson(jsonReader);
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", jsonReader);
                    }
                    break;
                case 5:
                    title = this.stringAdapter.fromJson(jsonReader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", jsonReader);
                    }
                    break;
                case 6:
                    userId = this.intAdapter.fromJson(jsonReader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", jsonReader);
                    }
                    break;
                case 7:
                    voiceOver = this.booleanAdapter.fromJson(jsonReader);
                    if (voiceOver == null) {
                        throw Util.unexpectedNull("voiceOver", "voiceOver", jsonReader);
                    }
                    break;
                default:
                    break;
            }
        }
        jsonReader.endObject();
        // A null local at this point means the key never appeared. The checks run in declaration
        // order, so only the first absent key is reported.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", jsonReader);
        }
        if (fileSize == null) {
            throw Util.missingProperty("fileSize", "fileSize", jsonReader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        if (mime == null) {
            throw Util.missingProperty("mime", "mime", jsonReader);
        }
        if (path == null) {
            throw Util.missingProperty("path", "path", jsonReader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", jsonReader);
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", jsonReader);
        }
        if (voiceOver == null) {
            throw Util.missingProperty("voiceOver", "voiceOver", jsonReader);
        }
        // All eight values are known to be non-null here, so the unboxing cannot fail.
        return new RecorderAudioData(duration.doubleValue(), fileSize.intValue(), id.intValue(), mime, path, title, userId.intValue(), voiceOver.booleanValue());
    }

    @Override
    public void f(com.squareup.moshi.JsonWriter jsonWriter, Object value) {
        RecorderAudioData recorderAudioData = (RecorderAudioData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(recorderAudioData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is always written, in the same order as the options list.
        jsonWriter.c();
        jsonWriter.w("duration");
        this.durationAdapter.toJson(jsonWriter, Double.valueOf(recorderAudioData.duration));
        jsonWriter.w("fileSize");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(recorderAudioData.fileSize));
        jsonWriter.w("id");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(recorderAudioData.id));
        jsonWriter.w("mime");
        this.stringAdapter.toJson(jsonWriter, recorderAudioData.mime);
        jsonWriter.w("path");
        this.stringAdapter.toJson(jsonWriter, recorderAudioData.path);
        jsonWriter.w("title");
        this.stringAdapter.toJson(jsonWriter, recorderAudioData.title);
        jsonWriter.w("userId");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(recorderAudioData.userId));
        jsonWriter.w("voiceOver");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(recorderAudioData.voiceOver));
        jsonWriter.l();
    }

    @Override
    public String toString() {
        // 38 is only the starting capacity. The 39-character result makes the builder grow once.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RecorderAudioData");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
