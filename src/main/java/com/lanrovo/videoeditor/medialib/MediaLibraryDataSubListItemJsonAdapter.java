/*
 * Reads and writes MediaLibraryDataSubListItem as a JSON object with eleven keys, each matched by
 * its index in options. fromJson collects values into locals and rejects explicit nulls for the
 * eight required keys. It then checks that all eight were present and builds the item: through the
 * eleven-argument constructor when stockFootageId was seen, or else through a constructor found by
 * reflection that takes an extra mask and a last marker argument. The mask starts at -1 and only
 * stockFootageId clears its bit, so one comparison picks the path. toJson writes all eleven keys
 * in a fixed order, nulls included.
 */
package com.lanrovo.videoeditor.medialib;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import outline.JsonOutlines;

import ph.Intrinsics;

public final class MediaLibraryDataSubListItemJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first use of the default path and reused after that; volatile so a constructor
     * found on one thread is seen by others, though threads that race may each look it up once.
     */
    public volatile Constructor<MediaLibraryDataSubListItem> constructorRef;
    /**
     * The switch cases in fromJson are numbered by position in this list, 0 for fileName through
     * 10 for stockFootageId, so reordering it means renumbering them.
     */
    public final JsonReader.Options options = JsonReader.Options.of("fileName", "filePath", "fileSize", "height", "id", "mime", "thumbnailPath", "thumbnailVideo", "width", "duration", "stockFootageId");
    /**
     * Used for fileName, filePath, mime and thumbnailPath, whose nulls fromJson rejects.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Reads fileSize, height, id and width; the boxed results are null-checked before they are
     * unboxed.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Used only for thumbnailVideo, whose null is kept rather than rejected.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Double> nullableDoubleAdapter;
    public final JsonAdapter<Long> nullableLongAdapter;

    public MediaLibraryDataSubListItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, vg.r_2.u, "fileName");
        this.intAdapter = moshi.adapter(Integer.TYPE, vg.r_2.u, "fileSize");
        this.nullableStringAdapter = moshi.adapter(String.class, vg.r_2.u, "thumbnailVideo");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, vg.r_2.u, "duration");
        this.nullableLongAdapter = moshi.adapter(Long.class, vg.r_2.u, "stockFootageId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // Every Throwable, including checked reflection and I/O exceptions, is rethrown unchanged
        // through sneakyThrow, so this override needs no throws clause.
        try {
            Intrinsics.e(reader, "reader");
            reader.d();
            // All 32 bits are set; bit 10 (0x400) stands for stockFootageId and is the only bit
            // ever cleared.
            int mask = -1;
            Integer width = null;
            String fileName = null;
            String filePath = null;
            Integer id = null;
            Integer fileSize = null;
            Integer height = null;
            String mime = null;
            String thumbnailPath = null;
            String thumbnailVideo = null;
            Double duration = null;
            Long stockFootageId = null;
            while (reader.B()) {
                switch (reader.X(this.options)) {
                    case -1:
                        // unknown key: skip its name and value
                        reader.f0();
                        reader.g0();
                        break;
                    case 0:
                        // Required keys reject an explicit null at once and name the key in the
                        // failure; a repeated key simply overwrites the earlier value.
                        fileName = this.stringAdapter.fromJson(reader);
                        if (fileName == null) {
                            throw Util.m("fileName", "fileName", reader);
                        }
                        break;
                    case 1:
                        filePath = this.stringAdapter.fromJson(reader);
                        if (filePath == null) {
                            throw Util.m("filePath", "filePath", reader);
                        }
                        break;
                    case 2:
                        fileSize = this.intAdapter.fromJson(reader);
                        if (fileSize == null) {
                            throw Util.m("fileSize", "fileSize", reader);
                        }
                        break;
                    case 3:
                        height = this.intAdapter.fromJson(reader);
                        if (height == null) {
                            throw Util.m("height", "height", reader);
                        }
                        break;
                    case 4:
                        id = this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.m("id", "id", reader);
                        }
                        break;
                    case 5:
                        mime = this.stringAdapter.fromJson(reader);
                        if (mime == null) {
                            throw Util.m("mime", "mime", reader);
                        }
                        break;
                    case 6:
                        thumbnailPath = this.stringAdapter.fromJson(reader);
                        if (thumbnailPath == null) {
                            throw Util.m("thumbnailPath", "thumbnailPath", reader);
                        }
                        break;
                    case 7:
                        // thumbnailVideo and duration accept null and have no mask bit, so when
                        // absent they stay null and are passed on as null.
                        thumbnailVideo = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 8:
                        width = this.intAdapter.fromJson(reader);
                        if (width == null) {
                            throw Util.m("width", "width", reader);
                        }
                        break;
                    case 9:
                        duration = this.nullableDoubleAdapter.fromJson(reader);
                        break;
                    case 10:
                        // Even a JSON null here clears the bit, so an explicit null is passed on
                        // rather than replaced by the default.
                        stockFootageId = this.nullableLongAdapter.fromJson(reader);
                        // stockFootageId was read, so its default is not needed
                        mask &= ~0x400;
                        break;
                    default:
                        break;
                }
            }
            reader.i();
            MediaLibraryDataSubListItem item;
            // -1 with bit 10 cleared is -1025 (0xFFFFFBFF), the only value reached when
            // stockFootageId was read; otherwise mask is still -1.
            if (mask == -1025) {
                // These presence checks fail for required keys that never appeared, whereas the
                // checks inside the loop fail for explicit nulls.
                if (fileName == null) {
                    throw Util.f("fileName", "fileName", reader);
                }
                if (filePath == null) {
                    throw Util.f("filePath", "filePath", reader);
                }
                if (fileSize == null) {
                    throw Util.f("fileSize", "fileSize", reader);
                }
                // Unboxed only after its null check, so a missing fileSize raises the named error
                // rather than a NullPointerException.
                int intValue = fileSize.intValue();
                if (height == null) {
                    throw Util.f("height", "height", reader);
                }
                int intValue2 = height.intValue();
                if (id == null) {
                    throw Util.f("id", "id", reader);
                }
                int intValue3 = id.intValue();
                if (mime == null) {
                    throw Util.f("mime", "mime", reader);
                }
                if (thumbnailPath == null) {
                    throw Util.f("thumbnailPath", "thumbnailPath", reader);
                }
                if (width == null) {
                    throw Util.f("width", "width", reader);
                }
                item = new MediaLibraryDataSubListItem(fileName, filePath, intValue, intValue2, intValue3, mime, thumbnailPath, thumbnailVideo, width.intValue(), duration, stockFootageId);
            } else {
                // stockFootageId is missing: the default-arguments constructor fills it in
                Constructor<MediaLibraryDataSubListItem> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the eleven property types, then an int for the mask, then a
                    // last parameter of type Util.c: thirteen in all, matching objArr below.
                    constructor = MediaLibraryDataSubListItem.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, Double.class, Long.class, Integer.TYPE, Util.c);
                    this.constructorRef = constructor;
                    Intrinsics.d(constructor, "MediaLibraryDataSubListI\u2026his.constructorRef = it }");
                }
                // Slots 0 to 10 hold the properties in parameter order, slot 11 holds the mask and
                // slot 12 holds null.
                Object[] objArr = new Object[13];
                if (fileName == null) {
                    throw Util.f("fileName", "fileName", reader);
                }
                objArr[0] = fileName;
                if (filePath == null) {
                    throw Util.f("filePath", "filePath", reader);
                }
                objArr[1] = filePath;
                if (fileSize == null) {
                    throw Util.f("fileSize", "fileSize", reader);
                }
                objArr[2] = fileSize;
                if (height == null) {
                    throw Util.f("height", "height", reader);
                }
                objArr[3] = height;
                if (id == null) {
                    throw Util.f("id", "id", reader);
                }
                objArr[4] = id;
                if (mime == null) {
                    throw Util.f("mime", "mime", reader);
                }
                objArr[5] = mime;
                if (thumbnailPath == null) {
                    throw Util.f("thumbnailPath", "thumbnailPath", reader);
                }
                objArr[6] = thumbnailPath;
                objArr[7] = thumbnailVideo;
                if (width == null) {
                    throw Util.f("width", "width", reader);
                }
                objArr[8] = width;
                objArr[9] = duration;
                objArr[10] = stockFootageId;
                // In this branch mask is always -1 because stockFootageId was never read, so bit
                // 10 stays set while slot 10 holds null.
                objArr[11] = Integer.valueOf(mask);
                objArr[12] = null;
                // A failure inside the constructor arrives as InvocationTargetException and is
                // rethrown by the catch below without unwrapping.
                MediaLibraryDataSubListItem newInstance = constructor.newInstance(objArr);
                Intrinsics.d(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                item = newInstance;
            }
            return item;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Every key is written, with null for absent nullable values, so the output always has all
        // eleven keys; a null item throws NullPointerException before anything is written.
        MediaLibraryDataSubListItem item = (MediaLibraryDataSubListItem) value;
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(item, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("fileName");
        this.stringAdapter.toJson(writer, item.fileName);
        writer.C("filePath");
        this.stringAdapter.toJson(writer, item.filePath);
        writer.C("fileSize");
        // each call writes the int value, then the next property name
        JsonOutlines.writeIntThenName(item.fileSize, this.intAdapter, writer, "height");
        JsonOutlines.writeIntThenName(item.height, this.intAdapter, writer, "id");
        JsonOutlines.writeIntThenName(item.id, this.intAdapter, writer, "mime");
        // Only the value is written here because the previous call already wrote the mime name;
        // the same holds for duration below.
        this.stringAdapter.toJson(writer, item.mime);
        writer.C("thumbnailPath");
        this.stringAdapter.toJson(writer, item.thumbnailPath);
        writer.C("thumbnailVideo");
        this.nullableStringAdapter.toJson(writer, item.thumbnailVideo);
        writer.C("width");
        JsonOutlines.writeIntThenName(item.width, this.intAdapter, writer, "duration");
        this.nullableDoubleAdapter.toJson(writer, item.duration);
        writer.C("stockFootageId");
        this.nullableLongAdapter.toJson(writer, item.stockFootageId);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MediaLibraryDataSubListItem)";
    }

    /**
     * Because T is erased, the cast performs no check and the original throwable is thrown as is;
     * the declared RuntimeException return only lets callers write throw sneakyThrow(...), and
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
