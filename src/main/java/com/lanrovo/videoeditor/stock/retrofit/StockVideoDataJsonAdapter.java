/*
 * Converts StockVideoData to and from a JSON object with ten named keys, using value adapters
 * obtained once from the Moshi instance. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, then checks that every key was present before calling the constructor.
 * toJson writes the same ten keys in a fixed order. The name list in options and the case numbers
 * in fromJson must stay in step, and the key strings must match the Json annotations on
 * StockVideoData.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import commonsupport.BooleanUtil;

import intsupport.IntUtil;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import longsupport.LongUtil;

public final class StockVideoDataJsonAdapter extends JsonAdapter<StockVideoData> {
    /**
     * Precomputed key table; selectName returns the position of the matched key in this list, or
     * -1 when the name is not in it.
     */
    public final JsonReader.Options options;
    /**
     * One long adapter serves both id and durationMs, and one string adapter serves all five
     * string fields.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<PreviewUrls> previewUrlsAdapter;
    public final JsonAdapter<Integer> intAdapter;
    
    public StockVideoDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "title", "thumbnail_url", "type", "is_new", "preview_urls", "duration", "durationMs", "preview_url", "preview_url_small");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isNew");
        this.previewUrlsAdapter = moshi.adapter(PreviewUrls.class, EmptySet.INSTANCE, "previewUrls");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "duration");
    }
    
    @Override
    public String toString() {
        // Fixed label identifying this adapter when it is printed.
        return "GeneratedJsonAdapter(StockVideoData)";
    }
    
    @Override
    public StockVideoData fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Expects a JSON object here; any other token makes the reader throw.
        reader.beginObject();
        // Boxed locals start as null so that "key not seen yet" can be told apart from a real
        // value such as 0 or false.
        Long id = null;
        String title = null;
        String thumbnailUrl = null;
        String type = null;
        Boolean isNew = null;
        PreviewUrls previewUrls = null;
        Integer duration = null;
        Long durationMs = null;
        String previewUrl = null;
        String previewUrlSmall = null;
        while (reader.hasNext()) {
            // Case numbers are positions in options: 0 is "id", 6 is "duration", 9 is
            // "preview_url_small".
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown keys and their values, including whole nested objects or arrays, are
                    // skipped so extra server fields do not break parsing.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    final Long readId = this.longAdapter.fromJson(reader);
                    // A key present with JSON null fails at once with unexpectedNull, naming both
                    // the Java field and the JSON key; an absent key is handled after the loop
                    // instead.
                    if (readId == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    // If a key appears twice, the later value overwrites the earlier one.
                    id = readId;
                    continue;
                }
                case 1: {
                    final String readTitle = this.stringAdapter.fromJson(reader);
                    if (readTitle == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    title = readTitle;
                    continue;
                }
                case 2: {
                    final String readThumbnailUrl = this.stringAdapter.fromJson(reader);
                    if (readThumbnailUrl == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnail_url", reader);
                    }
                    thumbnailUrl = readThumbnailUrl;
                    continue;
                }
                case 3: {
                    final String readType = this.stringAdapter.fromJson(reader);
                    if (readType == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    type = readType;
                    continue;
                }
                case 4: {
                    final Boolean readIsNew = this.booleanAdapter.fromJson(reader);
                    if (readIsNew == null) {
                        throw Util.unexpectedNull("isNew", "is_new", reader);
                    }
                    isNew = readIsNew;
                    continue;
                }
                case 5: {
                    final PreviewUrls readPreviewUrls = this.previewUrlsAdapter.fromJson(reader);
                    if (readPreviewUrls == null) {
                        throw Util.unexpectedNull("previewUrls", "preview_urls", reader);
                    }
                    previewUrls = readPreviewUrls;
                    continue;
                }
                case 6: {
                    final Integer readDuration = this.intAdapter.fromJson(reader);
                    if (readDuration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                    duration = readDuration;
                    continue;
                }
                case 7: {
                    final Long readDurationMs = this.longAdapter.fromJson(reader);
                    if (readDurationMs == null) {
                        throw Util.unexpectedNull("durationMs", "durationMs", reader);
                    }
                    durationMs = readDurationMs;
                    continue;
                }
                case 8: {
                    final String readPreviewUrl = this.stringAdapter.fromJson(reader);
                    if (readPreviewUrl == null) {
                        throw Util.unexpectedNull("previewUrl", "preview_url", reader);
                    }
                    previewUrl = readPreviewUrl;
                    continue;
                }
                case 9: {
                    final String readPreviewUrlSmall = this.stringAdapter.fromJson(reader);
                    if (readPreviewUrlSmall == null) {
                        throw Util.unexpectedNull("previewUrlSmall", "preview_url_small", reader);
                    }
                    previewUrlSmall = readPreviewUrlSmall;
                    continue;
                }
            }
        }
        // endObject comes after the loop has consumed every name and value; only then are the
        // required fields checked.
        reader.endObject();
        // Missing keys are reported in declaration order, so a body lacking both "id" and "title"
        // fails on id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing happens only after the null check, so it cannot throw NullPointerException.
        final long longValue = id;
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (thumbnailUrl == null) {
            throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader);
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        if (isNew == null) {
            throw Util.missingProperty("isNew", "is_new", reader);
        }
        final boolean booleanValue = isNew;
        if (previewUrls == null) {
            throw Util.missingProperty("previewUrls", "preview_urls", reader);
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader);
        }
        final int intValue = duration;
        if (durationMs == null) {
            throw Util.missingProperty("durationMs", "durationMs", reader);
        }
        final long durationMsValue = durationMs;
        if (previewUrl == null) {
            throw Util.missingProperty("previewUrl", "preview_url", reader);
        }
        // All ten values are known non-null here, which satisfies the constructor's own null
        // checks.
        if (previewUrlSmall != null) {
            return new StockVideoData(longValue, title, thumbnailUrl, type, booleanValue, previewUrls, intValue, durationMsValue, previewUrl, previewUrlSmall);
        }
        // Reached only when every other key was present but "preview_url_small" was not.
        throw Util.missingProperty("previewUrlSmall", "preview_url_small", reader);
    }
    
    @Override
    public void toJson(final JsonWriter writer, final StockVideoData stockVideoData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() is the way to allow it.
        if (stockVideoData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Keys are written in declaration order, though fromJson accepts them in any order.
        writer.name("id");
        // Writes the value with the given adapter, then the next property name
        LongUtil.writeAndName(stockVideoData.id, this.longAdapter, writer, "title");
        this.stringAdapter.toJson(writer, stockVideoData.title);
        writer.name("thumbnail_url");
        this.stringAdapter.toJson(writer, stockVideoData.thumbnailUrl);
        writer.name("type");
        this.stringAdapter.toJson(writer, stockVideoData.type);
        writer.name("is_new");
        // As with id, this writes isNew and then the "preview_urls" name, so the next line only
        // writes the value.
        BooleanUtil.writeAndName(stockVideoData.isNew, this.booleanAdapter, writer, "preview_urls");
        this.previewUrlsAdapter.toJson(writer, stockVideoData.previewUrls);
        writer.name("duration");
        // duration and durationMs are chained: the first call leaves "durationMs" open and the
        // second fills it and opens "preview_url".
        IntUtil.writeAndName(stockVideoData.duration, this.intAdapter, writer, "durationMs");
        LongUtil.writeAndName(stockVideoData.durationMs, this.longAdapter, writer, "preview_url");
        this.stringAdapter.toJson(writer, stockVideoData.previewUrl);
        writer.name("preview_url_small");
        this.stringAdapter.toJson(writer, stockVideoData.previewUrlSmall);
        // Closes the object opened by beginObject; the key writes above must all finish before it.
        writer.endObject();
    }
}
