package com.lanrovo.lanrovo.edit.model.watermark;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Watermark adapter. Here path is optional and may be null, unlike the required fields in the
 * other adapters.
 */
public final class WatermarkJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> pathAdapter;
    public volatile Constructor<Watermark> constructorRef;

    public WatermarkJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("path");
        this.pathAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "path");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // Any failure, reflection errors included, leaves this method unwrapped through
        // sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 of mask0 is cleared once path is seen: -1 means absent, -2 means present.
            int mask0 = -1;
            String path = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null is stored as it is, and seeing the key still counts as
                        // present.
                        path = this.pathAdapter.fromJson(reader);
                        mask0 &= -2;
                }
            }

            reader.endObject();
            Watermark watermark;
            // Only the path-present case calls the one-argument constructor directly.
            if (mask0 == -2) {
                watermark = new Watermark(path);
            } else {
                // When path was absent, the (String, int, Util.c) constructor is looked up once by
                // reflection and cached, then given mask -1 and a null path. Racing threads may
                // each look it up and store an equivalent constructor.
                Constructor<Watermark> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = Watermark.class.getDeclaredConstructor(String.class, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Watermark::class.java.ge\u2026his.constructorRef = it }");
                }
                Object instance = localConstructor.newInstance(path, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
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
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(watermark,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("path");
        this.pathAdapter.toJson(writer, watermark.path);
        writer.endObject();
    }

    @Override
    public String toString() {
        String name = "GeneratedJsonAdapter(Watermark)";
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
