/*
 * Converts TTSResponse objects to and from JSON objects with the keys url and duration. url is
 * required and may not be null, while duration may be null or missing, and the int i records
 * whether the duration key appeared at all. When it did, the two-argument constructor is called
 * directly. Otherwise a constructor found by reflection is called with the values, a mask and a
 * marker, and it is cached in constructorRef after its first lookup. Writing emits url then
 * duration.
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

public final class TTSResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter doubleAdapter;
    public volatile Constructor constructorRef;

    public TTSResponseJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        this.options = Options.b("url", "duration");
        this.stringAdapter = moshi.b(String.class, EmptySet.INSTANCE, "url");
        // Boxed Double, unlike the primitive types in the request adapter; the read loop keeps a
        // null duration without throwing.
        this.doubleAdapter = moshi.b(Double.class, EmptySet.INSTANCE, "duration");
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.f(33, "GeneratedJsonAdapter(TTSResponse)", "toString(...)");
    }

    @Override
    public final Object c(JsonReader reader) {
        try {
            Intrinsics.i(reader, "reader");
            reader.b();
            // -1 means duration not seen; reading that key sets -3, clearing bit 1, even when its
            // value is null.
            int i = -1;
            String str = null;
            Double duration = null;
            while (reader.f()) {
                int o = reader.o(this.options);
                if (o != -1) {
                    if (o != 0) {
                        if (o == 1) {
                            duration = (Double) this.doubleAdapter.c(reader);
                            i = -3;
                        }
                    } else if ((str = (String) this.stringAdapter.c(reader)) == null) {
                        throw Util.k("url", "url", reader);
                    }
                } else {
                    reader.r();
                    reader.s();
                }
            }
            reader.d();
            // Example: {"url":"a","duration":null} gives i = -3 and new TTSResponse("a", null),
            // while {"url":"a"} keeps i = -1 and goes through the reflective constructor with
            // ("a", null, -1, null).
            if (i == -3) {
                if (str != null) {
                    return new TTSResponse(str, duration);
                }
                throw Util.e("url", "url", reader);
            }

            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = TTSResponse.class.getDeclaredConstructor(String.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.h(constructor, "also(...)");
            }
            // url has no default, so its absence fails on both paths.
            if (str == null) {
                throw Util.e("url", "url", reader);
            }
            Object newInstance = constructor.newInstance(str, duration, i, null);
            Intrinsics.h(newInstance, "newInstance(...)");
            return (TTSResponse) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(JsonWriter writer, Object obj) {
        TTSResponse response = (TTSResponse) obj;
        Intrinsics.i(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.e("url");
        this.stringAdapter.g(writer, response.url);
        writer.e("duration");
        this.doubleAdapter.g(writer, response.duration);
        writer.c();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
