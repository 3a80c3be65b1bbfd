/*
 * Converts RecorderAudioData to and from a JSON object with eight keys. It uses four Moshi
 * adapters (double, int, String, boolean), fetched once in the constructor and shared by fields of
 * the same type. fromJson collects values into nullable locals in whatever order the keys arrive,
 * then checks every field and calls the eight-argument constructor; no field has a default, so
 * each key must appear. toJson writes the keys in declaration order, partly through helper calls
 * that take the value, the adapter, the writer and the next key name.
 */
package com.lanrovo.videoeditor.music.recorder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import doublefields.DoubleFieldWriter;

import intfields.IntFieldWriter;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderAudioDataJsonAdapter extends JsonAdapter<RecorderAudioData> {
    /**
     * The index of each name is what the switch in fromJson relies on, from duration at 0 to
     * voiceOver at 7.
     */
    public final JsonReader.Options options = JsonReader.Options.of("duration",
            "fileSize",
            "id",
            "mime",
            "path",
            "title",
            "userId",
            "voiceOver");

    public final JsonAdapter<Double> doubleAdapter;
    /**
     * One int adapter serves fileSize, id and userId, and one String adapter serves mime, path and
     * title; the name passed when fetching each adapter is just the first field that uses it.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public RecorderAudioDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        EmptySet skog = EmptySet.INSTANCE;
        this.doubleAdapter = moshi.adapter(Double.TYPE,
                skog,
                "duration");
        this.intAdapter = moshi.adapter(Integer.TYPE,
                skog,
                "fileSize");
        this.stringAdapter = moshi.adapter(String.class,
                skog,
                "mime");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE,
                skog,
                "voiceOver");
    }

    @Override
    public RecorderAudioData fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Every local starts null so that, after the loop, null means the key never appeared; this
        // is why the primitive fields use boxed types here.
        Double duration = null;
        Integer fileSize = null;
        Integer userId = null;
        String title = null;
        String path = null;
        String mime = null;
        Integer id = null;
        Boolean voiceOver = null;
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value; names
            // not in options give -1 and are skipped with their values, including nested objects
            // or arrays.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Double readDuration = this.doubleAdapter.fromJson(reader);
                    // This check and the matching ones below fail at once on a JSON null, naming
                    // the field, before the rest of the object is read.
                    if (readDuration == null) {
                        throw Util.unexpectedNull("duration",
                                "duration",
                                reader);
                    }

                    duration = readDuration;
                    break;
                case 1:
                    Integer readFileSize = this.intAdapter.fromJson(reader);
                    if (readFileSize == null) {
                        throw Util.unexpectedNull("fileSize",
                                "fileSize",
                                reader);
                    }

                    fileSize = readFileSize;
                    break;
                case 2:
                    Integer readId = this.intAdapter.fromJson(reader);
                    if (readId == null) {
                        throw Util.unexpectedNull("id",
                                "id",
                                reader);
                    }

                    id = readId;
                    break;
                case 3:
                    String readMime = this.stringAdapter.fromJson(reader);
                    if (readMime == null) {
                        throw Util.unexpectedNull("mime",
                                "mime",
                                reader);
                    }

                    mime = readMime;
                    break;
                case 4:
                    String readPath = this.stringAdapter.fromJson(reader);
                    if (readPath == null) {
                        throw Util.unexpectedNull("path",
                                "path",
                                reader);
                    }

                    path = readPath;
                    break;
                case 5:
                    String readTitle = this.stringAdapter.fromJson(reader);
                    if (readTitle == null) {
                        throw Util.unexpectedNull("title",
                                "title",
                                reader);
                    }

                    title = readTitle;
                    break;
                case 6:
                    Integer readUserId = this.intAdapter.fromJson(reader);
                    if (readUserId == null) {
                        throw Util.unexpectedNull("userId",
                                "userId",
                                reader);
                    }

                    userId = readUserId;
                    break;
                case 7:
                    Boolean readVoiceOver = this.booleanAdapter.fromJson(reader);
                    if (readVoiceOver == null) {
                        throw Util.unexpectedNull("voiceOver",
                                "voiceOver",
                                reader);
                    }

                    voiceOver = readVoiceOver;
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // Missing keys are checked in declaration order, so only the first absent one is reported;
        // for example, an object holding only title gives an error that names duration.
        if (duration == null) {
            throw Util.missingProperty("duration",
                    "duration",
                    reader);
        }
        // Unboxing happens only after the null check, so it cannot throw NullPointerException.
        double durationValue = duration;

        if (fileSize == null) {
            throw Util.missingProperty("fileSize",
                    "fileSize",
                    reader);
        }
        int fileSizeValue = fileSize;

        if (id == null) {
            throw Util.missingProperty("id",
                    "id", reader);
        }
        int idValue = id;

        if (mime == null) {
            throw Util.missingProperty("mime",
                    "mime",
                    reader);
        }

        if (path == null) {
            throw Util.missingProperty("path",
                    "path",
                    reader);
        }

        if (title == null) {
            throw Util.missingProperty("title",
                    "title",
                    reader);
        }

        if (userId == null) {
            throw Util.missingProperty("userId",
                    "userId",
                    reader);
        }
        int userIdValue = userId;

        if (voiceOver == null) {
            throw Util.missingProperty("voiceOver",
                    "voiceOver",
                    reader);
        }
        boolean voiceOverValue = voiceOver;
        // mime, path and title are known to be non-null by this point, so the constructor's own
        // null checks pass.
        return new RecorderAudioData(durationValue, fileSizeValue, idValue, mime, path, title, userIdValue, voiceOverValue);
    }

    @Override
    public void toJson(JsonWriter writer, RecorderAudioData value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (value != null) {
            writer.beginObject();
            writer.name("duration");
            // The key names fileSize, id and mime go to these helpers instead of writer.name, and
            // the mime value below is written with no name call of its own, so the helper
            // arguments must stay in step with the key order.
            DoubleFieldWriter.writeThenName(value.duration, this.doubleAdapter, writer, "fileSize");
            IntFieldWriter.writeThenName(value.fileSize, this.intAdapter, writer, "id");
            IntFieldWriter.writeThenName(value.id, this.intAdapter, writer, "mime");
            this.stringAdapter.toJson(writer, value.mime);
            writer.name("path");
            this.stringAdapter.toJson(writer, value.path);
            writer.name("title");
            this.stringAdapter.toJson(writer, value.title);
            writer.name("userId");
            // The same pattern closes the sequence: the helper receives voiceOver as its key name,
            // then the boolean is written and the object is closed.
            IntFieldWriter.writeThenName(value.userId, this.intAdapter, writer, "voiceOver");
            this.booleanAdapter.toJson(writer, value.voiceOver);
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "RecorderAudioData" + ')';
    }
}
