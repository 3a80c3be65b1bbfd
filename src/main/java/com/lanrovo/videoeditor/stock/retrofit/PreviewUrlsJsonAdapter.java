package com.lanrovo.videoeditor.stock.retrofit;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes PreviewUrls as a JSON object. All four keys are optional: a missing key or a
 * JSON null leaves that field null.
 */
public final class PreviewUrlsJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("_180p", "_360p", "_480p", "_720p");

    public PreviewUrlsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "p180");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (reader.hasNext()) {
            // The index follows the order of options, from 0 for _180p to 3 for _720p. -1 covers
            // any key not in options and sets no field. If a key repeats, its last value wins.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            str4 = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        str3 = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    str2 = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                str = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new PreviewUrls(str, str2, str3, str4);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        PreviewUrls previewUrls = (PreviewUrls) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Needs a non-null PreviewUrls. All four keys are always emitted, and null fields are
        // passed to the string adapter as they are.
        Objects.requireNonNull(previewUrls, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("_180p");
        this.nullableStringAdapter.toJson(writer, previewUrls.p180);
        writer.name("_360p");
        this.nullableStringAdapter.toJson(writer, previewUrls.p360);
        writer.name("_480p");
        this.nullableStringAdapter.toJson(writer, previewUrls.p480);
        writer.name("_720p");
        this.nullableStringAdapter.toJson(writer, previewUrls.p720);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PreviewUrls)";
    }
}
