/*
 * Converts JSON objects of the form {"data": ...} to WebSocketErrorWrapper and back, handing the
 * nested value to an adapter obtained from Moshi for WebSocketError. While reading, a bitmask
 * records whether the data key appeared. If it did, the public constructor is called directly. If
 * not, a constructor found by reflection receives the mask so it can tell the parameter was
 * absent. Writing always emits the single data key.
 */
package com.lanrovo.core;

import java.lang.reflect.Constructor;

import jvm.Intrinsics;

import collections.EmptySet;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import jsoninternal.Util;

import jsonoptions.Options;

import strings.StringBuilderUtil;

public final class WebSocketErrorWrapperJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first read that lacks the data key; volatile so other threads see the cached
     * reference, and a race only repeats the same lookup.
     */
    public volatile Constructor constructorCache;

    public final JsonAdapter webSocketErrorAdapter;
    /**
     * Index 0 of this list is what selectName returns for the data key; -1 means a key not in the
     * list.
     */
    public final Options options;

    public WebSocketErrorWrapperJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(
                "data"
        );
        this.webSocketErrorAdapter = moshi.adapter(WebSocketError.class, EmptySet.INSTANCE, "data");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            WebSocketError data = null;
            // All bits set means nothing has been read yet; reading data clears bit 0, which gives
            // -2.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                switch (selectName) {
                    // An unknown key is skipped together with its whole value, nested content
                    // included.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null is accepted here and still clears the bit, so the
                        // wrapper is then built with a null data.
                        data = (WebSocketError) webSocketErrorAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                }
            }
            reader.endObject();
            Constructor<WebSocketErrorWrapper> localConstructor;
            // -2 means data was present; for example, {} leaves mask at -1 and takes the
            // reflective branch instead.
            if (mask == -2) {
                return new WebSocketErrorWrapper(data);
            } else {
                localConstructor = this.constructorCache;
                if (localConstructor == null) {
                    Class[] parameterTypes = new Class[3];
                    parameterTypes[0] = WebSocketError.class;
                    parameterTypes[1] = Integer.TYPE;
                    parameterTypes[2] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    localConstructor = WebSocketErrorWrapper.class.getDeclaredConstructor(parameterTypes);
                    this.constructorCache = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
                }

                // Passes data (still null), the mask -1 with bit 0 set, and null in the marker
                // slot.
                Object result = localConstructor.newInstance(new Object[]{data, mask, null});
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
                return (WebSocketErrorWrapper) result;
            }
        } catch (Throwable thrown) {
            // Reader errors and reflection failures both leave here unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object v) {
        WebSocketErrorWrapper webSocketErrorWrapper = (WebSocketErrorWrapper) v;
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null wrapper is refused rather than written as JSON null.
        if (v == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("data");
            webSocketErrorAdapter.toJson(writer, webSocketErrorWrapper.data);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // 43 is the character count of the literal.
        return StringBuilderUtil.buildString(43, "GeneratedJsonAdapter(WebSocketErrorWrapper)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
