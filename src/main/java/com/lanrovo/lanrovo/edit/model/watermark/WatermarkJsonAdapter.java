/*
 * Reads and writes Watermark objects that have a single path property, through Moshi. Unlike the
 * other adapters, fromJson records in a bit mask which properties were present. When path was
 * read, it calls the one-argument constructor directly. Otherwise it looks up and caches a
 * constructor taking the path, the mask and a Util.c value, and calls it reflectively with the
 * mask.
 */
package com.lanrovo.lanrovo.edit.model.watermark;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class WatermarkJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> pathAdapter;
    /**
     * Cached reflective constructor, looked up on the first read that lacks path. It is volatile
     * so a lookup made on one thread is seen by others; if two threads race, the lookup is simply
     * repeated.
     */
    public volatile Constructor<Watermark> constructorRef;

    public WatermarkJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("path");
        this.pathAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "path");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.h(reader, "reader");
            reader.c();
            // All bits set means no property has been seen yet. Reading path clears bit 0, so -1 &
            // -2 gives -2.
            int mask0 = -1;
            String path = null;

            while (reader.r()) {
                switch (reader.L(this.options)) {
                    case -1:
                        reader.N();
                        reader.V();
                        break;
                    case 0:
                        // There is no null check here: an explicit JSON null still counts as
                        // present, and path is passed on as null.
                        path = this.pathAdapter.fromJson(reader);
                        mask0 &= -2;
                }
            }

            reader.h();
            Watermark watermark;
            // mask0 equals -2 only when path was read, which selects the plain constructor. With
            // no path key, mask0 stays -1 and the reflective branch runs.
            if (mask0 == -2) {
                watermark = new Watermark(path);
            } else {
                Constructor<Watermark> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = Watermark.class.getDeclaredConstructor(String.class, Integer.TYPE,
                            Util.c);
                    this.constructorRef = localConstructor;
                    Intrinsics.g(localConstructor, "Watermark::class.java.ge\u2026his.constructorRef = it }");
                }
                // On this branch the call receives path still null, the mask -1 and a null third
                // argument.
                Object instance = localConstructor.newInstance(path, mask0, null);
                Intrinsics.g(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                watermark = (Watermark) instance;
            }

            return watermark;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Watermark watermark = (Watermark) value;
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(watermark,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("path");
        this.pathAdapter.toJson(writer, watermark.getPath());
        writer.l();
    }

    @Override
    public String toString() {
        String name = "GeneratedJsonAdapter(Watermark)";
        Intrinsics.g(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
