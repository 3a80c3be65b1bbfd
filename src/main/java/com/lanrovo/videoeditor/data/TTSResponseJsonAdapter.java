package com.lanrovo.videoeditor.data;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonReader.Options;

import h.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes TTSResponse. Url is required and non-null; duration is optional and may be
 * null.
 */
public final class TTSResponseJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter doubleAdapter;
    public volatile Constructor constructorRef;

    public TTSResponseJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        this.options = Options.of("url", "duration");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        // This is the boxed Double adapter, unlike the primitive one in the request adapter, so a
        // JSON null for duration is accepted.
        this.doubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "duration");
    }

    @Override
    public final String toString() {
        // 33 = 21-character prefix + 11 for TTSResponse + 1 for the parenthesis.
        return StringBuilderUtil.f(33, "GeneratedJsonAdapter(TTSResponse)", "toString(...)");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.i(reader, "reader");
            reader.beginObject();
            int i = -1;
            String str = null;
            Double duration = null;
            while (reader.hasNext()) {
                int o = reader.selectName(this.options);
                if (o != -1) {
                    if (o != 0) {
                        if (o == 1) {
                            duration = (Double) this.doubleAdapter.fromJson(reader);
                            // -3 clears bit 1, duration's position, marking it as given even when
                            // its value was null.
                            i = -3;
                        }
                    } else if ((str = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Duration was present, so the public constructor takes it as read. Otherwise the
            // reflective path applies its default.
            if (i == -3) {
                if (str != null) {
                    return new TTSResponse(str, duration);
                }
                throw Util.missingProperty("url", "url", reader);
            }

            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = TTSResponse.class.getDeclaredConstructor(String.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullParameter(constructor, "also(...)");
            }
            // Url is checked after the lookup, so a missing url still caches the constructor
            // before failing.
            if (str == null) {
                throw Util.missingProperty("url", "url", reader);
            }
            // The mask is -1 here with bit 1 still set, so the duration default is used.
            Object newInstance = constructor.newInstance(str, duration, i, null);
            Intrinsics.checkNotNullParameter(newInstance, "newInstance(...)");
            return (TTSResponse) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        TTSResponse response = (TTSResponse) obj;
        Intrinsics.i(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("url");
        this.stringAdapter.toJson(writer, response.url);
        writer.name("duration");
        this.doubleAdapter.toJson(writer, response.duration);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
