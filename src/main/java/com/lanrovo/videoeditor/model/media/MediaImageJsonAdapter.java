/*
 * Converts MediaImage to and from a JSON object keyed by its eleven field names. fromJson walks
 * the object's keys once and matches each one by index against a fixed key list. It stores each
 * value in a local and skips unknown keys, and only after the object closes does it check that
 * every required key appeared before building the image. toJson writes the same keys in the same
 * fixed order. The adapter fields are made once from the given Moshi and reused on every call.
 */
package com.lanrovo.videoeditor.model.media;

import java.io.IOException;
import java.util.Objects;

import jsonclose.IntFieldCloser;

import jsonwrite.IntFieldWriter;

import kotlincollections.EmptySet;

import kotlinjvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

public final class MediaImageJsonAdapter extends JsonAdapter {
    /**
     * The index order of these keys, 0 to 10, is what the switch cases in fromJson test;
     * reordering the names without reordering the cases would store values in the wrong locals.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public MediaImageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("fieldName", "fileName", "filePath", "fileSize", "folderId", "height", "id", "mime", "thumbnailPath", "userId", "width");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // Both String adapters are requested with the same type and no annotations, differing only
        // in the field name passed for error reporting; whether null is allowed is decided by the
        // checks in fromJson.
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "fieldName");
        // Integer.TYPE is the primitive int class; values come back boxed, so the locals below can
        // stay null until their key is seen.
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "fileSize");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "thumbnailPath");
    }

    @Override // moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read, which is how the checks after the loop tell
        // a missing key from a present one; a repeated key overwrites the earlier value.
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
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the list.
            switch (reader.selectName(this.options)) {
                case -1:
                    // unknown key: skip it and its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    fieldName = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails here at once with
                    // unexpectedNull, whereas an absent key fails after the loop with
                    // missingProperty.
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
                    // continue goes straight to the next hasNext check, which here is the same as
                    // break, since nothing follows the switch inside the loop.
                    continue;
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
                    // Optional key: a JSON null or an absent key both leave thumbnailPath null
                    // without an error.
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
                default:
                    break;
            }
        }
        // Required keys are checked in field order, so the error names the first missing one; e.g.
        // with filePath and width both absent, it reports filePath. thumbnailPath is never
        // checked.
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
            // Each Integer is unboxed right after its null check, so the constructor receives
            // plain ints.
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
                    // Reached only when all ten required keys were present; width is the last one
                    // checked.
                    return new MediaImage(fieldName, fileName, filePath, fileSizeValue, folderIdValue, heightValue, idValue, mime, thumbnailPath, userIdValue, width.intValue());
                }
                throw Util.missingProperty("width", "width", reader);
            }
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs first, so a value of another type fails before any output, while a null
        // value passes the cast and is rejected by requireNonNull.
        MediaImage image = (MediaImage) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(image, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in the same order as options, and thumbnailPath goes through the
        // nullable adapter because it may be null.
        writer.beginObject();
        writer.name("fieldName");
        this.stringAdapter.toJson(writer, image.fieldName);
        writer.name("fileName");
        this.stringAdapter.toJson(writer, image.fileName);
        writer.name("filePath");
        this.stringAdapter.toJson(writer, image.filePath);
        writer.name("fileSize");
        // each call writes the value and then the name of the next key
        IntFieldWriter.writeThenName(image.fileSize, this.intAdapter, writer, "folderId");
        IntFieldWriter.writeThenName(image.folderId, this.intAdapter, writer, "height");
        IntFieldWriter.writeThenName(image.height, this.intAdapter, writer, "id");
        IntFieldWriter.writeThenName(image.id, this.intAdapter, writer, "mime");
        this.stringAdapter.toJson(writer, image.mime);
        writer.name("thumbnailPath");
        this.nullableStringAdapter.toJson(writer, image.thumbnailPath);
        writer.name("userId");
        IntFieldWriter.writeThenName(image.userId, this.intAdapter, writer, "width");
        // writes the last value and closes the object
        IntFieldCloser.writeThenEndObject(image.width, this.intAdapter, writer);
    }

    @Override // moshi.JsonAdapter
    public String toString() {
        return "GeneratedJsonAdapter(MediaImage)";
    }
}
