/*
 * Converts VoiceOver to and from a JSON object with an id and a path. Unlike the int-based
 * adapters, neither member is required and neither is null-checked. fromJson records in a bit mask
 * which members appeared and calls the two-argument constructor when both did. Otherwise it calls
 * a reflectively found constructor, passing the mask; that constructor is looked up once and
 * cached in a volatile field.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import eg.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import ph.Intrinsics;

public final class VoiceOverJsonAdapter extends JsonAdapter<VoiceOver> {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Null until the first object lacking a member is read; a race between threads only repeats
     * the lookup and stores the same constructor.
     */
    public volatile Constructor<VoiceOver> constructorRef;

    public VoiceOverJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "path");
        Class<Long> longType = Long.class;
        vg.EmptySet noAnnotations = vg.EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, noAnnotations, "id");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "path");
    }

    @Override
    public VoiceOver fromJson(JsonReader reader) {
        try {
            Intrinsics.e(reader, "reader");
            reader.beginObject();
            // Each bit still set marks a property that was absent and takes its default value.
            int mask = -1;
            Long id = null;
            String path = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            path = this.stringAdapter.fromJson(reader);
                            // Clearing bit 1 records that path was present; whatever the adapter
                            // returns, null included, is kept.
                            mask &= -3;
                        }
                    } else {
                        id = this.longAdapter.fromJson(reader);
                        // Clearing bit 0 records id; -1 & -2 leaves -2 if path never appears.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is -4, so only an object holding both members takes
            // this direct path. With only id present the mask is -2, and the reflective path runs
            // instead.
            if (mask == -4) {
                return new VoiceOver(id, path);
            }
            Constructor<VoiceOver> constructor = this.constructorRef;
            if (constructor == null) {
                // The int parameter receives the mask, and the last parameter has the type
                // Util.DEFAULT_CONSTRUCTOR_MARKER, which keeps this signature distinct from the
                // two-argument constructor.
                constructor = VoiceOver.class.getDeclaredConstructor(Long.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.d(constructor, "VoiceOver::class.java.ge\u2026his.constructorRef = it }");
            }
            // The trailing null fills the marker parameter.
            Object[] args = {id, path, Integer.valueOf(mask), null};
            VoiceOver newInstance = constructor.newInstance(args);
            Intrinsics.d(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Every throwable, including the checked reflection exceptions, leaves through rethrow
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VoiceOver voiceOver) {
        VoiceOver over = voiceOver;
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(over, "value_ was null! Wrap in " + ".nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("id");
        this.longAdapter.toJson(writer, over.id);
        writer.name("path");
        this.stringAdapter.toJson(writer, over.path);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "VoiceOver)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown from a method that declares
        // none; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
