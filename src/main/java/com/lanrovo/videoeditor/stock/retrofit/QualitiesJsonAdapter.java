package com.lanrovo.videoeditor.stock.retrofit;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the JSON keys raw, full, regular, small, thumb and small_s3 onto Qualities, and every key
 * is required.
 */
public final class QualitiesJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> stringAdapter;
    /**
     * This order fixes the switch indexes below. Index 5 is small_s3, which maps to the Java name
     * smallS3.
     */
    public final JsonReader.Options options = JsonReader.Options.of("raw", "full", "regular", "small", "thumb", "small_s3");

    public QualitiesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "raw");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (reader.hasNext()) {
            // -1 is any key outside options. It sets nothing and does not fail. If a key appears
            // twice, its last value is kept.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null fails right here, naming both the
                    // field and the key.
                    if (str == null)
                        throw Util.unexpectedNull("raw", "raw", reader);
                    break;
                case 1:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null)
                        throw Util.unexpectedNull("full", "full", reader);
                    break;
                case 2:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null)
                        throw Util.unexpectedNull("regular", "regular", reader);
                    break;
                case 3:
                    str4 = this.stringAdapter.fromJson(reader);
                    if (str4 == null)
                        throw Util.unexpectedNull("small", "small", reader);
                    break;
                case 4:
                    str5 = this.stringAdapter.fromJson(reader);
                    if (str5 == null)
                        throw Util.unexpectedNull("thumb", "thumb", reader);
                    break;
                case 5:
                    str6 = this.stringAdapter.fromJson(reader);
                    if (str6 == null)
                        throw Util.unexpectedNull("smallS3", "small_s3", reader);
                    break;
                default:
            }
        }
        reader.endObject();
        // A null here can only mean the key never appeared, since a present null already threw
        // inside the loop. The checks run in field order, so only the first absent key is
        // reported.
        if (str == null)
            throw Util.missingProperty("raw", "raw", reader);
        if (str2 == null)
            throw Util.missingProperty("full", "full", reader);
        if (str3 == null)
            throw Util.missingProperty("regular", "regular", reader);
        if (str4 == null)
            throw Util.missingProperty("small", "small", reader);
        if (str5 == null)
            throw Util.missingProperty("thumb", "thumb", reader);
        if (str6 == null)
            throw Util.missingProperty("smallS3", "small_s3", reader);
        return new Qualities(str, str2, str3, str4, str5, str6);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Qualities qualities = (Qualities) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Needs a non-null Qualities. All six keys are always written, in the same order as
        // options.
        Objects.requireNonNull(qualities, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("raw");
        this.stringAdapter.toJson(writer, qualities.raw);
        writer.name("full");
        this.stringAdapter.toJson(writer, qualities.full);
        writer.name("regular");
        this.stringAdapter.toJson(writer, qualities.regular);
        writer.name("small");
        this.stringAdapter.toJson(writer, qualities.small);
        writer.name("thumb");
        this.stringAdapter.toJson(writer, qualities.thumb);
        writer.name("small_s3");
        this.stringAdapter.toJson(writer, qualities.smallS3);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Qualities)";
    }
}
