package com.lanrovo.videoeditor.stock.retrofit;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import dc.z_2;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes StockImageData. Every key except description is required.
 */
public final class StockImageDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Qualities> qualitiesAdapter;
    /**
     * description has its own adapter and no null check, so a missing key and a JSON null both
     * leave it null.
     */
    public final JsonAdapter<String> descriptionAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("id", "qualities", "description", "author", "portfolio", "width", "height");
    public final JsonAdapter<Long> longAdapter;

    public StockImageDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "id");
        this.qualitiesAdapter = moshi.adapter(Qualities.class, kotlin.collections.EmptySet.INSTANCE, "qualities");
        this.descriptionAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "description");
        // Long.TYPE is the primitive long. The reader hands back a boxed Long, which stays null
        // until its key is read.
        this.longAdapter = moshi.adapter(Long.TYPE, kotlin.collections.EmptySet.INSTANCE, "width");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Qualities qualities = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Long l = null;
        Long l2 = null;
        while (reader.hasNext()) {
            // Indexes follow options, from 0 for id to 6 for height. -1 is any other key and sets
            // nothing. If a key repeats, its last value wins.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.nullableStringAdapter.fromJson(reader);
                    // A key that is present with a JSON null fails at once, inside the loop.
                    if (str == null)
                        throw Util.unexpectedNull("id", "id", reader);
                    break;
                case 1:
                    qualities = this.qualitiesAdapter.fromJson(reader);
                    if (qualities == null)
                        throw Util.unexpectedNull("qualities", "qualities", reader);
                    break;
                case 2:
                    str2 = this.descriptionAdapter.fromJson(reader);
                    break;
                case 3:
                    str3 = this.nullableStringAdapter.fromJson(reader);
                    if (str3 == null)
                        throw Util.unexpectedNull("author", "author", reader);
                    break;
                case 4:
                    str4 = this.nullableStringAdapter.fromJson(reader);
                    if (str4 == null)
                        throw Util.unexpectedNull("portfolio", "portfolio", reader);
                    break;
                case 5:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null)
                        throw Util.unexpectedNull("width", "width", reader);
                    break;
                case 6:
                    l2 = this.longAdapter.fromJson(reader);
                    if (l2 == null)
                        throw Util.unexpectedNull("height", "height", reader);
                    break;
                default:
            }
        }
        reader.endObject();
        // A null here can only mean the key never appeared. The checks run in field order, so only
        // the first absent key is reported.
        if (str == null)
            throw Util.missingProperty("id", "id", reader);
        if (qualities == null)
            throw Util.missingProperty("qualities", "qualities", reader);
        if (str3 == null)
            throw Util.missingProperty("author", "author", reader);
        if (str4 == null)
            throw Util.missingProperty("portfolio", "portfolio", reader);
        if (l == null)
            throw Util.missingProperty("width", "width", reader);
        // Unboxed only after its own check, so a missing width fails with the named error rather
        // than a NullPointerException.
        long longValue = l.longValue();
        if (l2 == null)
            throw Util.missingProperty("height", "height", reader);
        return new StockImageData(str, qualities, str2, str3, str4, longValue, l2.longValue());
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        StockImageData stockImageData = (StockImageData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Needs a non-null value. Keys go out in the order of options, and description is written
        // even when it is null.
        Objects.requireNonNull(stockImageData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, stockImageData.id);
        writer.name("qualities");
        this.qualitiesAdapter.toJson(writer, stockImageData.qualities);
        writer.name("description");
        this.descriptionAdapter.toJson(writer, stockImageData.description);
        writer.name("author");
        this.nullableStringAdapter.toJson(writer, stockImageData.author);
        writer.name("portfolio");
        this.nullableStringAdapter.toJson(writer, stockImageData.portfolio);
        writer.name("width");
        z_2.a(stockImageData.width, this.longAdapter, writer, "height");
        this.longAdapter.toJson(writer, Long.valueOf(stockImageData.height));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StockImageData)";
    }
}
