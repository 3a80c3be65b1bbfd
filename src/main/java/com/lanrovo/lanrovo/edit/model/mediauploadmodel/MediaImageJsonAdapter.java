/*
 * Converts between a JSON object and a MediaImage with Moshi's streaming reader and writer. The
 * constructor gets three value adapters from Moshi once and reuses them for every key. fromJson
 * stores each recognized value in a local, and only after the object closes does it check that
 * every required key was seen, then call the MediaImage constructor. toJson writes all twelve keys
 * in a fixed order. thumbnailPath is the one key allowed to be absent or null.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import java.util.Objects;

import n4.Intrinsics;

import rb.IntValueWriter;

import ve.EmptySet;

public final class MediaImageJsonAdapter extends JsonAdapter {
    /**
     * The order of this list fixes the index selectName returns, from fieldName at 0 to width at
     * 11, and the switch in fromJson relies on that mapping, so inserting a key means renumbering
     * the cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("fieldName", "fileName", "filePath", "fileSize", "folderId", "height", "id", "mime", "thumbnailPath", "userId", "webpPath", "width");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;

    /**
     * The empty annotation set asks for plain, unqualified adapters; one String adapter serves
     * every required text key, and a separate one is kept for thumbnailPath.
     */
    public MediaImageJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, set, "fieldName");
        this.intAdapter = moshi.adapter(int.class, set, "fileSize");
        this.nullableStringAdapter = moshi.adapter(String.class, set, "thumbnailPath");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared; the int values are boxed Integers for the same reason.
        String fieldName = null;
        String fileName = null;
        String filePath = null;
        Integer fileSize = null;
        Integer folderId = null;
        Integer height = null;
        Integer id = null;
        String mime = null;
        String thumbnailPath = null;
        Integer userId = null;
        String webpPath = null;
        Integer width = null;
        while (jsonReader.hasNext()) {
            // An unknown key yields -1, and both its name and value are skipped, so extra keys are
            // ignored; a known key that appears twice overwrites its local, so the last value
            // wins.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for a required key throws at once, inside the loop,
                    // before the missing-key checks below run.
                    fieldName = this.stringAdapter.fromJson(jsonReader);
                    if (fieldName == null) {
                        throw Util.unexpectedNull("fieldName", "fieldName", jsonReader);
                    }
                    break;
                case 1:
                    fileName = this.stringAdapter.fromJson(jsonReader);
                    if (fileName == null) {
                        throw Util.unexpectedNull("fileName", "fileName", jsonReader);
                    }
                    break;
                case 2:
                    filePath = this.stringAdapter.fromJson(jsonReader);
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "filePath", jsonReader);
                    }
                    break;
                case 3:
                    fileSize = this.intAdapter.fromJson(jsonReader);
                    if (fileSize == null) {
                        throw Util.unexpectedNull("fileSize", "fileSize", jsonReader);
                    }
                    break;
                case 4:
                    folderId = this.intAdapter.fromJson(jsonReader);
                    if (folderId == null) {
                        throw Util.unexpectedNull("folderId", "folderId", jsonReader);
                    }
                    break;
                case 5:
                    height = this.intAdapter.fromJson(jsonReader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", jsonReader);
                    }
                    break;
                case 6:
                    id = this.intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    break;
                case 7:
                    mime = this.stringAdapter.fromJson(jsonReader);
                    if (mime == null) {
                        throw Util.unexpectedNull("mime", "mime", jsonReader);
                    }
                    break;
                case 8:
                    // No null check here: thumbnailPath accepts an explicit null, and it is also
                    // absent from the missing-key chain below.
                    thumbnailPath = this.nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 9:
                    userId = this.intAdapter.fromJson(jsonReader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", jsonReader);
                    }
                    break;
                case 10:
                    webpPath = this.stringAdapter.fromJson(jsonReader);
                    if (webpPath == null) {
                        throw Util.unexpectedNull("webpPath", "webpPath", jsonReader);
                    }
                    break;
                case 11:
                    width = this.intAdapter.fromJson(jsonReader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", jsonReader);
                    }
                    break;
                default:
                    break;
            }
        }
        // Required keys are checked in a fixed order, and only the first absent one is reported;
        // for {"fieldName":"a","fileName":"b"} the error names filePath.
        jsonReader.endObject();
        if (fieldName == null) {
            throw Util.missingProperty("fieldName", "fieldName", jsonReader);
        } else if (fileName == null) {
            throw Util.missingProperty("fileName", "fileName", jsonReader);
        } else if (filePath == null) {
            throw Util.missingProperty("filePath", "filePath", jsonReader);
        } else if (fileSize == null) {
            throw Util.missingProperty("fileSize", "fileSize", jsonReader);
        } else {
            // Each boxed value is unwrapped as soon as its presence is confirmed, so the final
            // constructor call gets primitives.
            int fileSizeValue = fileSize.intValue();
            if (folderId == null) {
                throw Util.missingProperty("folderId", "folderId", jsonReader);
            }
            int folderIdValue = folderId.intValue();
            if (height == null) {
                throw Util.missingProperty("height", "height", jsonReader);
            }
            int heightValue = height.intValue();
            if (id == null) {
                throw Util.missingProperty("id", "id", jsonReader);
            }
            int idValue = id.intValue();
            if (mime == null) {
                throw Util.missingProperty("mime", "mime", jsonReader);
            } else if (userId == null) {
                throw Util.missingProperty("userId", "userId", jsonReader);
            } else {
                int userIdValue = userId.intValue();
                if (webpPath == null) {
                    throw Util.missingProperty("webpPath", "webpPath", jsonReader);
                } else if (width != null) {
                    return new MediaImage(fieldName, fileName, filePath, fileSizeValue, folderIdValue, heightValue, idValue, mime, thumbnailPath, userIdValue, webpPath, width.intValue());
                } else {
                    throw Util.missingProperty("width", "width", jsonReader);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        // The cast runs before any check, so a value of another type throws ClassCastException; a
        // null value passes the cast and is stopped by requireNonNull.
        MediaImage mediaImage = (MediaImage) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(mediaImage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("fieldName");
        this.stringAdapter.toJson(jsonWriter, mediaImage.fieldName);
        jsonWriter.name("fileName");
        this.stringAdapter.toJson(jsonWriter, mediaImage.fileName);
        jsonWriter.name("filePath");
        this.stringAdapter.toJson(jsonWriter, mediaImage.filePath);
        jsonWriter.name("fileSize");
        // Each NullableIntWriter.write call takes an int value with the key that follows it, and
        // the mime and webpPath values after such calls have no name() call of their own; when
        // reordering keys, move that argument together with its value line.
        NullableIntWriter.write(mediaImage.fileSize, this.intAdapter, jsonWriter, "folderId");
        NullableIntWriter.write(mediaImage.folderId, this.intAdapter, jsonWriter, "height");
        NullableIntWriter.write(mediaImage.height, this.intAdapter, jsonWriter, "id");
        NullableIntWriter.write(mediaImage.id, this.intAdapter, jsonWriter, "mime");
        this.stringAdapter.toJson(jsonWriter, mediaImage.mime);
        jsonWriter.name("thumbnailPath");
        this.nullableStringAdapter.toJson(jsonWriter, mediaImage.thumbnailPath);
        jsonWriter.name("userId");
        NullableIntWriter.write(mediaImage.userId, this.intAdapter, jsonWriter, "webpPath");
        this.stringAdapter.toJson(jsonWriter, mediaImage.webpPath);
        jsonWriter.name("width");
        // width, the last key, goes through IntValueWriter.write, which takes no following key.
        IntValueWriter.write(mediaImage.width, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(MediaImage), a fixed label that names the handled type.
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("MediaImage");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).…builderAction).toString()");
        return sb.toString();
    }
}
