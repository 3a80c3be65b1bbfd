/*
 * Reads and writes TemplateWidescreen as a JSON object whose only known key, filePath_1x_webp,
 * maps to the thumbFile property. fromJson uses a bit mask to track whether that key was seen. If
 * it was, fromJson calls the one-argument constructor directly. If not, it looks up a constructor
 * that also takes the mask and a marker, caches it in constructorRef, and calls it so
 * TemplateWidescreen supplies its own default. toJson always writes the key.
 */
package com.lanrovo.templates.data.models;

import java.lang.reflect.Constructor;

import jn.Intrinsics;

import h.StringBuilderUtil;

import ps.EmptySet;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import vr.JsonUtil;

import w6.JsonOptions;

public final class TemplateWidescreenJsonAdapter extends JsonAdapter {
    /**
     * Reflective constructor, looked up on first use and then reused. It is volatile so that a
     * value stored by one thread is seen by others. Two threads racing may both look it up, and
     * either result is kept.
     */
    public volatile Constructor<TemplateWidescreen> constructorRef;
    public final JsonOptions options = JsonOptions.of("filePath_1x_webp");
    public final JsonAdapter thumbFileAdapter;

    public TemplateWidescreenJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.thumbFileAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumbFile");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String thumbFile = null;
            // A cleared bit marks a property that was present in the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        continue;
                    } else {
                        thumbFile = (String) this.thumbFileAdapter.fromJson(reader);
                        // Clears bit 0. This also happens when the JSON value is null, so a
                        // present null counts as supplied and is passed on as null.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Worked case: with the key present, -1 & -2 = -2, and the direct constructor runs.
            // With the key absent, the mask stays -1 (all bits set), and the mask constructor is
            // called with (null, -1, null).
            if (mask == -2) {
                return new TemplateWidescreen(thumbFile);
            }
            // Missing properties go through the synthetic defaults constructor.
            Constructor<TemplateWidescreen> constructor = this.constructorRef;
            if (constructor == null) {
                // getDeclaredConstructor also finds non-public constructors. It throws the checked
                // NoSuchMethodException if no constructor has exactly this parameter list.
                constructor = TemplateWidescreen.class.getDeclaredConstructor(String.class, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            TemplateWidescreen newInstance = constructor.newInstance(thumbFile, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure leaves this method as the same object, not wrapped. That includes
            // checked reflection exceptions and an InvocationTargetException carrying an error
            // thrown inside the constructor.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        TemplateWidescreen templateWidescreen = (TemplateWidescreen) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (templateWidescreen != null) {
            writer.beginObject();
            writer.name("filePath_1x_webp");
            this.thumbFileAdapter.toJson(writer, templateWidescreen.thumbFile);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return StringBuilderUtil.buildString(40, "GeneratedJsonAdapter(TemplateWidescreen)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
