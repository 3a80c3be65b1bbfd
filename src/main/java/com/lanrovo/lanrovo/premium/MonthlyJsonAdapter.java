/*
 * Moshi adapter that reads and writes Monthly as an object holding one priceUsd number. fromJson
 * ignores other keys and requires priceUsd to be present and non-null; toJson writes only that
 * key.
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
 * Generated JSON adapter for {@link Monthly}.
 */
public final class MonthlyJsonAdapter extends JsonAdapter {
    /**
     * selectName yields 0 for priceUsd and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("priceUsd");
    public final JsonAdapter<Double> doubleAdapter;

    public MonthlyJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Requested for the primitive double type, yet the value still comes back boxed as a
        // Double, which is why fromJson null-checks it.
        doubleAdapter = moshi.adapter(double.class, EmptySet.INSTANCE, "priceUsd");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null until priceUsd is seen, which separates an absent key from a real 0.0 price.
        Double priceUsd = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                priceUsd = doubleAdapter.fromJson(reader);
                if (priceUsd == null) {
                    throw Util.unexpectedNull("priceUsd", "priceUsd", reader);
                }
                continue;
            }
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Runs after endObject, so an object without priceUsd, such as one with only a price key,
        // is fully consumed before the missing-property error.
        if (priceUsd == null) {
            throw Util.missingProperty("priceUsd", "priceUsd", reader);
        }
        return new Monthly(priceUsd);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Monthly monthly = (Monthly) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(monthly, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("priceUsd");
        // The double field is boxed so it can pass through the Double adapter.
        doubleAdapter.toJson(writer, monthly.priceUsd);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Monthly)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Monthly)";
    }
}
