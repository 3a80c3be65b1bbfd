/*
 * Converts between JSON objects and AppleProductIds through Moshi. fromJson matches each key
 * against the options table and reads both values with one shared String adapter. It builds the
 * object only after the closing brace, once both ids are present. toJson writes the same two keys
 * in a fixed order. Keys not in the table are consumed and dropped, so extra fields in the payload
 * are tolerated.
 */
package com.lanrovo.lanrovo.premium;

import collections.EmptySet;

import internal.Util;

import java.io.IOException;
import java.util.Objects;

import jvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

/**
 * Generated JSON adapter for {@link AppleProductIds}.
 */
public final class AppleProductIdsJsonAdapter extends JsonAdapter {
    /**
     * Pre-encoded key table: selectName returns 0 for monthly, 1 for yearly and -1 for any other
     * key, and the branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("monthly", "yearly");
    public final JsonAdapter<String> stringAdapter;

    public AppleProductIdsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One String adapter serves both fields; the last argument is the field name Moshi uses in
        // its error reports.
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "monthly");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String monthly = null;
        String yearly = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    yearly = stringAdapter.fromJson(reader);
                    // A JSON null for a present key fails at once, while an absent key is only
                    // detected after the loop; if a key repeats, the last value wins.
                    if (yearly == null) {
                        throw Util.unexpectedNull("yearly", "yearly", reader);
                    }
                    continue;
                }
                monthly = stringAdapter.fromJson(reader);
                if (monthly == null) {
                    throw Util.unexpectedNull("monthly", "monthly", reader);
                }
                continue;
            }
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Absence checks run in field order, so an object missing both keys is reported as missing
        // monthly.
        if (monthly == null) {
            throw Util.missingProperty("monthly", "monthly", reader);
        }
        if (yearly == null) {
            throw Util.missingProperty("yearly", "yearly", reader);
        }
        return new AppleProductIds(monthly, yearly);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AppleProductIds ids = (AppleProductIds) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(ids, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("monthly");
        stringAdapter.toJson(writer, ids.monthly);
        writer.name("yearly");
        stringAdapter.toJson(writer, ids.yearly);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AppleProductIds)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AppleProductIds)";
    }
}
