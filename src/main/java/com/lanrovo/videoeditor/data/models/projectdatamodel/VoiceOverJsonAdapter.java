/*
 * Converts VoiceOver objects to and from JSON objects with the keys id and path, both of which may
 * be missing or null. Reading clears one bit of the int i for each key seen. When both keys were
 * seen it calls the two-argument constructor. Otherwise it passes the values, the mask and a
 * marker to a constructor found by reflection once and cached in constructorRef, so that
 * constructor receives which fields were absent. Writing emits id then path.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel;

import java.lang.reflect.Constructor;

import ps.EmptySet;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import vr.Util;

import w6.Options;

import h.StringBuilderUtil;
import jn.Intrinsics;

public final class VoiceOverJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter longObjectAdapter;
    public final JsonAdapter stringAdapter;
    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first reads at
     * worst repeat the lookup.
     */
    public volatile Constructor constructorRef;

    public VoiceOverJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        this.options = Options.b("id", "path");
        this.longObjectAdapter = moshi.b(Long.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.b(String.class, EmptySet.INSTANCE, "path");
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.f(31, "GeneratedJsonAdapter(VoiceOver)", "toString(...)");
    }

    @Override
    public final Object c(JsonReader reader) {
        try {
            Intrinsics.i(reader, "reader");
            reader.b();
            // Starts at -1 with every bit set; id clears bit 0 (&= -2) and path clears bit 1 (&=
            // -3), so -4 means both keys appeared.
            int i = -1;
            Long id = null;
            String str = null;
            while (reader.f()) {
                int o = reader.o(this.options);
                if (o != -1) {
                    if (o == 0) {
                        // No null check: a JSON null for id is kept and still counts as present in
                        // the mask.
                        id = (Long) this.longObjectAdapter.c(reader);
                        i &= -2;
                    } else if (o == 1) {
                        str = (String) this.stringAdapter.c(reader);
                        i &= -3;
                    }
                } else {
                    reader.r();
                    reader.s();
                }
            }
            reader.d();
            // Example: {"id":7} gives i = -1 & -2 = -2, misses this branch and reaches
            // newInstance(7L, null, -2, null); {} keeps i = -1.
            if (i == -4) {
                return new VoiceOver(id, str);
            }

            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = VoiceOver.class.getDeclaredConstructor(Long.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.h(constructor, "also(...)");
            }
            Object newInstance = constructor.newInstance(id, str, i, null);
            Intrinsics.h(newInstance, "newInstance(...)");
            return (VoiceOver) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(JsonWriter writer, Object obj) {
        VoiceOver voiceOver = (VoiceOver) obj;
        Intrinsics.i(writer, "writer");
        // Only a null VoiceOver is refused here; null id or path values are handed on to their
        // adapters.
        if (voiceOver == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.e("id");
        this.longObjectAdapter.g(writer, voiceOver.id);
        writer.e("path");
        this.stringAdapter.g(writer, voiceOver.path);
        writer.c();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
