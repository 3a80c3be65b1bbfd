/*
 * Converts MediaVideo to and from a JSON object keyed by its thirteen field names, following the
 * image adapter's pattern with two more optional keys. fromJson reads keys in any order into
 * locals and skips unknown keys. It then checks the ten required keys in a fixed order before
 * calling the constructor, while thumbnailPath, thumbnailVideo and duration may be absent or null.
 * toJson writes all thirteen keys in options order.
 */
package com.lanrovo.videoeditor.model.media;

import java.io.IOException;
import java.util.Objects;

import jsonwrite.IntFieldWriter;

import kotlincollections.EmptySet;

import kotlinjvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

public final class MediaVideoJsonAdapter extends JsonAdapter {
    /**
     * Indices 0 to 10 match MediaImage's key list, and 11 and 12 add thumbnailVideo and duration;
     * they must match the switch cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Double> nullableDoubleAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public MediaVideoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("fieldName", "fileName", "filePath", "fileSize", "folderId", "height", "id", "mime", "thumbnailPath", "userId", "width", "thumbnailVideo", "duration");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "fieldName");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "fileSize");
        // Shared by thumbnailPath and thumbnailVideo, and neither is null-checked after reading.
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "thumbnailPath");
        // Requested for the boxed Double class; its result goes straight into duration with no
        // null check.
        this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "duration");
    }

    @Override // moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer width = null;
        Integer userId = null;
        Integer id = null;
        Integer height = null;
        Integer folderId = null;
        Integer fileSize = null;
        String fieldName = null;
        String fileName = null;
        String filePath = null;
        String mime = null;
        String thumbnailPath = null;
        String thumbnailVideo = null;
        // All locals start null so the checks after the loop can tell which keys were seen; a
        // duplicate key keeps the last value read.
        Double duration = null;
        while (reader.hasNext()) {
            // Has no default branch, since selectName yields either -1 or an index into the
            // thirteen-entry options.
            switch (reader.selectName(this.options)) {
                case -1:
                    // unknown key: skip it and its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    fieldName = this.stringAdapter.fromJson(reader);
                    // A JSON null for a required key fails here at once; an absent key is caught
                    // after the loop instead.
                    if (fieldName == null) {
                        throw Util.unexpectedNull("fieldName", "fieldName", reader);
                    }
                    break;
                case 1:
                    fileName = this.stringAdapter.fromJson(reader);
                    if (fileName == null) {
                        throw Util.unexpectedNull("fileName", "fileName", reader);
                    }
                    break;
                case 2:
                    filePath = this.stringAdapter.fromJson(reader);
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "filePath", reader);
                    }
                    break;
                case 3:
                    fileSize = this.intAdapter.fromJson(reader);
                    if (fileSize == null) {
                        throw Util.unexpectedNull("fileSize", "fileSize", reader);
                    }
                    break;
                case 4:
                    folderId = this.intAdapter.fromJson(reader);
                    if (folderId == null) {
                        throw Util.unexpectedNull("folderId", "folderId", reader);
                    }
                    break;
                case 5:
                    height = this.intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case 6:
                    id = this.intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 7:
                    mime = this.stringAdapter.fromJson(reader);
                    if (mime == null) {
                        throw Util.unexpectedNull("mime", "mime", reader);
                    }
                    break;
                case 8:
                    thumbnailPath = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    userId = this.intAdapter.fromJson(reader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader);
                    }
                    break;
                case 10:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
                case 11:
                    // Optional: a JSON null or a missing key both leave thumbnailVideo null.
                    thumbnailVideo = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 12:
                    // Optional: duration stays null when absent, and no check follows.
                    duration = this.nullableDoubleAdapter.fromJson(reader);
                    break;
            }
        }
        // Required keys are checked in field order, so the error names the first missing one; e.g.
        // an object holding only fieldName reports fileName.
        reader.endObject();
        if (fieldName == null) {
            throw Util.missingProperty("fieldName", "fieldName", reader);
        } else if (fileName == null) {
            throw Util.missingProperty("fileName", "fileName", reader);
        } else if (filePath == null) {
            throw Util.missingProperty("filePath", "filePath", reader);
        } else if (fileSize == null) {
            throw Util.missingProperty("fileSize", "fileSize", reader);
        } else {
            int fileSizeValue = fileSize.intValue();
            if (folderId == null) {
                throw Util.missingProperty("folderId", "folderId", reader);
            }
            int folderIdValue = folderId.intValue();
            if (height == null) {
                throw Util.missingProperty("height", "height", reader);
            }
            int heightValue = height.intValue();
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            int idValue = id.intValue();
            if (mime == null) {
                throw Util.missingProperty("mime", "mime", reader);
            } else if (userId == null) {
                throw Util.missingProperty("userId", "userId", reader);
            } else {
                int userIdValue = userId.intValue();
                if (width != null) {
                    // Reached only when all ten required keys were seen; the three optional values
                    // are passed as read, possibly null.
                    return new MediaVideo(fieldName, fileName, filePath, fileSizeValue, folderIdValue, heightValue, idValue, mime, thumbnailPath, userIdValue, width.intValue(), thumbnailVideo, duration);
                }
                throw Util.missingProperty("width", "width", reader);
            }
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and then fails in requireNonNull before anything is
        // written.
        MediaVideo video = (MediaVideo) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(video, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in options order; the width call below also writes the name
        // thumbnailVideo, which is why no separate name call comes before that value.
        writer.beginObject();
        writer.name("fieldName");
        this.stringAdapter.toJson(writer, video.fieldName);
        writer.name("fileName");
        this.stringAdapter.toJson(writer, video.fileName);
        writer.name("filePath");
        this.stringAdapter.toJson(writer, video.filePath);
        writer.name("fileSize");
        // each call writes the value and then the name of the next key
        IntFieldWriter.writeThenName(video.fileSize, this.intAdapter, writer, "folderId");
        IntFieldWriter.writeThenName(video.folderId, this.intAdapter, writer, "height");
        IntFieldWriter.writeThenName(video.height, this.intAdapter, writer, "id");
        IntFieldWriter.writeThenName(video.id, this.intAdapter, writer, "mime");
        this.stringAdapter.toJson(writer, video.mime);
        writer.name("thumbnailPath");
        this.nullableStringAdapter.toJson(writer, video.thumbnailPath);
        writer.name("userId");
        IntFieldWriter.writeThenName(video.userId, this.intAdapter, writer, "width");
        IntFieldWriter.writeThenName(video.width, this.intAdapter, writer, "thumbnailVideo");
        this.nullableStringAdapter.toJson(writer, video.thumbnailVideo);
        writer.name("duration");
        this.nullableDoubleAdapter.toJson(writer, video.duration);
        // Here the last value is written through its own adapter and the object is closed
        // explicitly, unlike the image adapter's final int call.
        writer.endObject();
    }

    @Override // moshi.JsonAdapter
    public String toString() {
        return "GeneratedJsonAdapter(MediaVideo)";
    }
}
