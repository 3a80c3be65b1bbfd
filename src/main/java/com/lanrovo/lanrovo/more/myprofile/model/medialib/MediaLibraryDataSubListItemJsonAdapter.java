/*
 * Converts MediaLibraryDataSubListItem to and from a JSON object through Moshi. The constructor
 * builds the key table and asks the Moshi instance for delegate adapters for String, int, nullable
 * String and nullable Double. fromJson reads keys in any order into local holders, then checks
 * that every required key was seen and builds the item, while toJson writes all ten keys in a
 * fixed order. Keys outside the table are skipped, and thumbnailVideo and duration may be absent
 * or null.
 */
package com.lanrovo.lanrovo.more.myprofile.model.medialib;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import jsonwriting.NullableIntWriter;

import java.util.Objects;

import kotlinjvm.Intrinsics;

import kotlincollections.EmptySet;

public final class MediaLibraryDataSubListItemJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 9 of this table are the case labels in fromJson, so reordering the names here
     * changes which field each case fills.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Double> nullableDoubleAdapter;
    public MediaLibraryDataSubListItemJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("fileName", "filePath", "fileSize", "height", "id", "mime", "thumbnailPath", "thumbnailVideo", "width", "duration");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This one non-null String adapter serves fileName, filePath, mime and thumbnailPath.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fileName");
        // Integer.TYPE is the primitive int class; this one adapter serves fileSize, height, id
        // and width.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fileSize");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumbnailVideo");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "duration");
    }
    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each holder stays null until its key is read, so a null after the loop means the key
        // never appeared; the four int fields are held as boxed Integer for this reason.
        String fileName = null;
        String filePath = null;
        Integer n = null;
        Integer n2 = null;
        Integer n3 = null;
        String mime = null;
        String thumbnailPath = null;
        String thumbnailVideo = null;
        Integer n4 = null;
        Double duration = null;
        // A repeated key is read again and its later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1: {
                    // For an unknown key both the name and its value are skipped, so the reader
                    // stays aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    fileName = (String)this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, whereas a key that never appears fails after the loop with
                    // missingProperty.
                    if (fileName == null) {
                        throw Util.unexpectedNull("fileName", "fileName", reader);
                    }
                    continue;
                }
                case 1: {
                    filePath = (String)this.stringAdapter.fromJson(reader);
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "filePath", reader);
                    }
                    continue;
                }
                case 2: {
                    n = (Integer)this.intAdapter.fromJson(reader);
                    if (n == null) {
                        throw Util.unexpectedNull("fileSize", "fileSize", reader);
                    }
                    continue;
                }
                case 3: {
                    n2 = (Integer)this.intAdapter.fromJson(reader);
                    if (n2 == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    continue;
                }
                case 4: {
                    n3 = (Integer)this.intAdapter.fromJson(reader);
                    if (n3 == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                }
                case 5: {
                    mime = (String)this.stringAdapter.fromJson(reader);
                    if (mime == null) {
                        throw Util.unexpectedNull("mime", "mime", reader);
                    }
                    continue;
                }
                case 6: {
                    thumbnailPath = (String)this.stringAdapter.fromJson(reader);
                    if (thumbnailPath == null) {
                        throw Util.unexpectedNull("thumbnailPath", "thumbnailPath", reader);
                    }
                    continue;
                }
                case 7: {
                    // thumbnailVideo and duration use the nullable adapters and have no check, so
                    // an explicit null and a missing key both leave them null.
                    thumbnailVideo = (String)this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 8: {
                    n4 = (Integer)this.intAdapter.fromJson(reader);
                    if (n4 == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    continue;
                }
                case 9: {
                    duration = (Double)this.nullableDoubleAdapter.fromJson(reader);
                    continue;
                }
            }
        }
        reader.endObject();
        // Required fields are checked in constructor order after endObject, so for input that
        // lacks both filePath and mime the error names filePath.
        if (fileName == null) {
            throw Util.missingProperty("fileName", "fileName", reader);
        }
        if (filePath == null) {
            throw Util.missingProperty("filePath", "filePath", reader);
        }
        if (n == null) {
            throw Util.missingProperty("fileSize", "fileSize", reader);
        }
        // Each Integer is unboxed only after its null check above, so unboxing cannot meet a null.
        final int intValue = n;
        if (n2 == null) {
            throw Util.missingProperty("height", "height", reader);
        }
        final int intValue2 = n2;
        if (n3 == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        final int intValue3 = n3;
        if (mime == null) {
            throw Util.missingProperty("mime", "mime", reader);
        }
        if (thumbnailPath == null) {
            throw Util.missingProperty("thumbnailPath", "thumbnailPath", reader);
        }
        if (n4 == null) {
            throw Util.missingProperty("width", "width", reader);
        }
        // width is unboxed inline, and the nullable thumbnailVideo and duration are passed through
        // as read.
        return new MediaLibraryDataSubListItem(fileName, filePath, intValue, intValue2, intValue3, mime, thumbnailPath, thumbnailVideo, (int)n4, duration);
    }
    @Override
    public void toJson(JsonWriter writer, Object o) {
        final MediaLibraryDataSubListItem mediaLibraryDataSubListItem = (MediaLibraryDataSubListItem)o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null item is rejected with this message instead of being written; a caller that needs
        // to write nulls must wrap the adapter with nullSafe().
        Objects.requireNonNull(mediaLibraryDataSubListItem, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("fileName");
        this.stringAdapter.toJson(writer, mediaLibraryDataSubListItem.fileName);
        writer.name("filePath");
        this.stringAdapter.toJson(writer, mediaLibraryDataSubListItem.filePath);
        writer.name("fileSize");
        // Each call writes the int value, then the name of the following property.
        NullableIntWriter.write(mediaLibraryDataSubListItem.fileSize, this.intAdapter, writer, "height");
        NullableIntWriter.write(mediaLibraryDataSubListItem.height, this.intAdapter, writer, "id");
        NullableIntWriter.write(mediaLibraryDataSubListItem.id, this.intAdapter, writer, "mime");
        // The previous call already wrote the "mime" name, so only its value is written here.
        this.stringAdapter.toJson(writer, mediaLibraryDataSubListItem.mime);
        writer.name("thumbnailPath");
        this.stringAdapter.toJson(writer, mediaLibraryDataSubListItem.thumbnailPath);
        writer.name("thumbnailVideo");
        this.nullableStringAdapter.toJson(writer, mediaLibraryDataSubListItem.thumbnailVideo);
        writer.name("width");
        NullableIntWriter.write(mediaLibraryDataSubListItem.width, this.intAdapter, writer, "duration");
        // duration is written last and may be null; endObject then closes the object opened at the
        // start.
        this.nullableDoubleAdapter.toJson(writer, mediaLibraryDataSubListItem.duration);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity is only an initial size; the result is always
        // GeneratedJsonAdapter(MediaLibraryDataSubListItem).
        final StringBuilder sb = new StringBuilder(59);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MediaLibraryDataSubListItem");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
