/*
 * Reads and writes Watermark as a JSON object with one key, "path". When "path" is present, it
 * calls the one-argument constructor directly. When "path" is absent, it passes a bit mask to a
 * three-argument constructor found by reflection, so Watermark's own default for path is used. The
 * reflected constructor is cached in constructorRef, and any failure, checked or not, leaves
 * fromJson through sneakyThrow.
 */
package com.lanrovo.videoeditor.model.watermark;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import collections.EmptySet;

import internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import jvm.Intrinsics;

public final class WatermarkJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first read that lacks "path" and reused afterwards. It is volatile so that a
     * value stored by one thread is seen by others.
     */
    public volatile Constructor<Watermark> constructorRef;
    public final JsonReader.Options options = JsonReader.Options.of("path");
    public final JsonAdapter<String> stringAdapter;

    public WatermarkJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "path");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Watermark)";
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 stays set while "path" has not been read.
            int mask = -1;
            String path = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A JSON null is not rejected here, so it still clears the bit and reaches the
                    // constructor as null.
                    path = this.stringAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // -1 has every bit set and -1 & -2 = -2, so -2 means "path" was read at least once,
            // while a key never read leaves -1.
            if (mask == -2) {
                return new Watermark(path);
            }
            // "path" was missing: let the default-arguments constructor supply it.
            Constructor<Watermark> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = Watermark.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "Watermark::class.java.ge\u2026his.constructorRef = it }");
            }
            // Passes path as null and the mask as -1, whose set bit 0 selects the default for
            // path; the trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(path, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (Watermark) newInstance;
        } catch (Throwable thrown) {
            // Catches the reflection exceptions as well as reader errors such as a malformed
            // object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Watermark watermark = (Watermark) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(watermark, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("path");
        this.stringAdapter.toJson(writer, watermark.getPath());
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
