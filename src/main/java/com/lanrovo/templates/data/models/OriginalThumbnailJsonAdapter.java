/*
 * Maps OriginalThumbnail to and from a JSON object with four snake_case file-path keys, all
 * optional and nullable. fromJson records in a bit mask which keys appeared. If all four are
 * present it calls the plain constructor; otherwise it calls the class's synthetic defaults
 * constructor by reflection, so omitted properties take their declared defaults. toJson always
 * writes all four keys.
 */
package com.lanrovo.templates.data.models;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import ps.EmptySet;

import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;
import tr.Moshi;

import vr.Util;

import w6.Options;

import jn.Intrinsics;

public final class OriginalThumbnailJsonAdapter extends JsonAdapter<OriginalThumbnail> {

    public final Options options;

    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * The reflective constructor is looked up when first needed and then cached. The field is
     * volatile so a reference set by one thread is seen by the others, and a race only repeats the
     * same lookup.
     */
    public volatile Constructor<OriginalThumbnail> constructorRef;

    public OriginalThumbnailJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("filePath_1x_jpeg", "filePath_2x_jpeg", "filePath_1x_webp", "filePath_2x_webp");
        // One nullable String adapter serves all four keys, so an explicit JSON null is accepted
        // and stored as null.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "filePath1xJpeg");
    }

    @Override
    public final OriginalThumbnail fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All bits start set; bits 0 to 3 stand for the four properties in option order.
            int mask = -1;
            String filePath1xJpeg = null;
            String filePath2xJpeg = null;
            String filePath1xWebp = null;
            String filePath2xWebp = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    filePath1xJpeg = this.nullableStringAdapter.fromJson(jsonReader);
                    // The bit is cleared even when the value is JSON null, so that property is
                    // passed as null and does not take its default.
                    mask &= -2;
                } else if (index == 1) {
                    filePath2xJpeg = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -3;
                } else if (index == 2) {
                    filePath1xWebp = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -5;
                } else if (index == 3) {
                    filePath2xWebp = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -9;
                }
            }
            jsonReader.endObject();
            // Each property read clears its bit; -16 means all four were present.
            if (mask == -16) {
                return new OriginalThumbnail(filePath1xJpeg, filePath2xJpeg, filePath1xWebp, filePath2xWebp);
            }
            // Example: if only filePath_1x_jpeg and filePath_1x_webp are present, the mask is -1 &
            // -2 & -5 = -6. That leaves bits 1 and 3 set, so the two 2x paths fall back to their
            // defaults.
            Constructor<OriginalThumbnail> constructor = this.constructorRef;
            if (constructor == null) {
                // The trailing int parameter takes the mask, and the marker type tells this
                // constructor apart from the public one; null is passed for the marker argument.
                constructor = OriginalThumbnail.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            OriginalThumbnail newInstance = constructor.newInstance(filePath1xJpeg, filePath2xJpeg, filePath1xWebp, filePath2xWebp, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (OriginalThumbnail) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, OriginalThumbnail originalThumbnail) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(originalThumbnail, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("filePath_1x_jpeg");
        this.nullableStringAdapter.toJson(jsonWriter, originalThumbnail.filePath1xJpeg);
        jsonWriter.name("filePath_2x_jpeg");
        this.nullableStringAdapter.toJson(jsonWriter, originalThumbnail.filePath2xJpeg);
        jsonWriter.name("filePath_1x_webp");
        this.nullableStringAdapter.toJson(jsonWriter, originalThumbnail.filePath1xWebp);
        jsonWriter.name("filePath_2x_webp");
        this.nullableStringAdapter.toJson(jsonWriter, originalThumbnail.filePath2xWebp);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(OriginalThumbnail)", "toString(...)");
        return "GeneratedJsonAdapter(OriginalThumbnail)";
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates with its own type; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
