/*
 * Converts TTSRequest objects to and from JSON objects with the keys text, id and speed, using one
 * adapter field per value type. Reading collects each matched key into a local and tracks in the
 * int i whether speed appeared. When speed appeared, the plain three-argument constructor is
 * called. Otherwise a constructor found by reflection is called with the values, a mask and a
 * marker argument, and that constructor is cached in constructorRef after its first lookup.
 * Writing emits the three keys in a fixed order.
 */
package com.lanrovo.videoeditor.data;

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

public final class TTSRequestJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter doubleAdapter;
    /**
     * Volatile so a constructor stored by one thread is seen by others; a race between first reads
     * only repeats the lookup.
     */
    public volatile Constructor constructorRef;

    public TTSRequestJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        this.options = Options.b("text", "id", "speed");
        this.stringAdapter = moshi.b(String.class, EmptySet.INSTANCE, "text");
        this.intAdapter = moshi.b(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.doubleAdapter = moshi.b(Double.TYPE, EmptySet.INSTANCE, "speed");
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.f(32, "GeneratedJsonAdapter(TTSRequest)", "toString(...)");
    }

    @Override
    public final Object c(JsonReader reader) {
        try {
            Intrinsics.i(reader, "reader");
            // Starts at 0.0 so args[2] holds a Double even when speed is absent; the mask passed
            // beside it marks that slot as absent.
            Double speed = 0.0;
            reader.b();
            // Mask of absent fields: -1 has every bit set, and reading speed sets it to -5, which
            // clears only bit 2, the position of speed as third constructor parameter.
            int i = -1;
            String str = null;
            Integer id = null;
            while (reader.f()) {
                // Branches follow the index of the matched name in the order given to Options.b: 0
                // text, 1 id, 2 speed, and -1 for no match, handled by the else branch.
                int o = reader.o(this.options);
                if (o != -1) {
                    if (o != 0) {
                        if (o != 1) {
                            // A present speed may not be JSON null, since it ends up as a
                            // primitive double; text and id below follow the same rule.
                            if (o == 2 && (speed = (Double) this.doubleAdapter.c(reader)) == null) {
                                throw Util.k("speed", "speed", reader);
                            }
                            i = -5;
                        } else if ((id = (Integer) this.intAdapter.c(reader)) == null) {
                            throw Util.k("id", "id", reader);
                        }
                    } else if ((str = (String) this.stringAdapter.c(reader)) == null) {
                        throw Util.k("text", "text", reader);
                    }
                } else {
                    reader.r();
                    reader.s();
                }
            }
            reader.d();
            // -5 means speed was read, so all three values are at hand; text and id have no
            // default and are still checked.
            if (i == -5) {
                if (str == null) {
                    throw Util.e("text", "text", reader);
                }
                if (id == null) {
                    throw Util.e("id", "id", reader);
                }
                return new TTSRequest(str, id.intValue(), speed.doubleValue());
            }

            // Reached when speed was absent, e.g. {"text":"hi","id":3}: i stays -1 and the call
            // becomes newInstance("hi", 3, 0.0, -1, null).
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = TTSRequest.class.getDeclaredConstructor(String.class, Integer.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.h(constructor, "also(...)");
            }
            Object[] args = new Object[5];
            if (str == null) {
                throw Util.e("text", "text", reader);
            }
            args[0] = str;
            if (id == null) {
                throw Util.e("id", "id", reader);
            }
            args[1] = id.intValue();
            args[2] = speed;
            args[3] = i;
            args[4] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.h(newInstance, "newInstance(...)");
            return (TTSRequest) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(JsonWriter writer, Object obj) {
        TTSRequest request = (TTSRequest) obj;
        Intrinsics.i(writer, "writer");
        if (request == null) {
            // A null request is refused; the message points to nullSafe for nullable use.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.e("text");
        this.stringAdapter.g(writer, request.getText());
        writer.e("id");
        this.intAdapter.g(writer, Integer.valueOf(request.getId()));
        writer.e("speed");
        this.doubleAdapter.g(writer, request.getSpeed());
        writer.c();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
