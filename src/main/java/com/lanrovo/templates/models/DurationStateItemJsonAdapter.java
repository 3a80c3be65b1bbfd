/*
 * Converts DurationStateItem to and from a JSON object with the keys "count" and "duration", using
 * one Moshi int adapter for both values. The constructor prepares the name table and the adapter
 * once, and both methods reuse them. toJson writes the two keys in a fixed order. fromJson accepts
 * the keys in any order and skips unknown ones. It builds an item only after the object is closed
 * and both values have been seen.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DurationStateItemJsonAdapter extends JsonAdapter<DurationStateItem> {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Index 0 is "count" and index 1 is "duration"; the branches in fromJson rely on this order,
     * so the two must change together.
     */
    public final JsonReader.Options options;

    public DurationStateItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("count", "duration");
        this.options = options;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "count");
        this.intAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, DurationStateItem durationStateItem) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (durationStateItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("count");
        this.intAdapter.toJson(writer, Integer.valueOf(durationStateItem.count));
        writer.name("duration");
        this.intAdapter.toJson(writer, Integer.valueOf(durationStateItem.duration));
        writer.endObject();
    }

    @Override
    public DurationStateItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer duration = null;
        Integer count = null;
        while (reader.hasNext()) {
            // selectName returns the option index for a known key, or -1 while leaving an unknown
            // name unread, which is why the -1 branch must skip both the name and its value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // A repeated key overwrites the earlier value, and an explicit JSON null fails at
                // once instead of counting as absent.
                if (selectName == 0) {
                    Integer countValue = this.intAdapter.fromJson(reader);
                    if (countValue != null) {
                        count = countValue;
                    } else {
                        throw Util.unexpectedNull("count", "count", reader);
                    }
                } else if (selectName == 1) {
                    Integer durationValue = this.intAdapter.fromJson(reader);
                    if (durationValue != null) {
                        duration = durationValue;
                    } else {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked only after endObject, count first: {"duration": 4} fails naming
        // count, and {"count": 3} fails naming duration.
        if (count == null) {
            throw Util.missingProperty("count", "count", reader);
        } else if (duration != null) {
            return new DurationStateItem(count.intValue(), duration.intValue());
        } else {
            throw Util.missingProperty("duration", "duration", reader);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("DurationStateItem");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
