/*
 * Moshi adapter for PriceAndId objects that hold a numeric price and a string appleProductId.
 * fromJson scans the object and keeps each value in a nullable local. It fails at once on an
 * explicit null, fails on an absent key after the closing brace, and ignores unknown keys. toJson
 * writes price, then appleProductId.
 */
package com.lanrovo.lanrovo.premium;

import collections.EmptySet;

import doublewriters.NullableDoubleWriter;

import internal.Util;

import java.io.IOException;
import java.util.Objects;

import jvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

/**
 * Generated JSON adapter for {@link PriceAndId}.
 */
public final class PriceAndIdJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is price and index 1 is appleProductId; the nested branches in fromJson test these
     * indices.
     */
    public final JsonReader.Options options = JsonReader.Options.of("price", "appleProductId");
    public final JsonAdapter<Double> priceAdapter;
    public final JsonAdapter<String> appleProductIdAdapter;

    public PriceAndIdJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Double> doubleType = double.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The field names passed here are what Moshi reports in its errors.
        priceAdapter = moshi.adapter(doubleType, noAnnotations, "price");
        appleProductIdAdapter = moshi.adapter(String.class, noAnnotations, "appleProductId");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means the key has not been seen yet; a later duplicate key replaces the earlier
        // value.
        Double price = null;
        String appleProductId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    appleProductId = appleProductIdAdapter.fromJson(reader);
                    if (appleProductId == null) {
                        throw Util.unexpectedNull("appleProductId", "appleProductId", reader);
                    }
                    continue;
                }
                price = priceAdapter.fromJson(reader);
                if (price == null) {
                    throw Util.unexpectedNull("price", "price", reader);
                }
                continue;
            }
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // price is checked and unboxed before appleProductId, so an object missing both keys
        // reports price.
        if (price == null) {
            throw Util.missingProperty("price", "price", reader);
        }
        double doubleValue = price;
        if (appleProductId == null) {
            throw Util.missingProperty("appleProductId", "appleProductId", reader);
        }
        return new PriceAndId(doubleValue, appleProductId);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PriceAndId id = (PriceAndId) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Passing null throws a NullPointerException; nullable values need the nullSafe wrapper.
        Objects.requireNonNull(id, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("price");
        JsonAdapter<Double> adapter = this.priceAdapter;
        // Writes the price, then the next property name.
        NullableDoubleWriter.writeValueAndName(id.price, adapter, writer, "appleProductId");
        // No name call is needed here because the helper above has already emitted the
        // appleProductId key.
        appleProductIdAdapter.toJson(writer, id.appleProductId);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PriceAndId)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(PriceAndId)";
    }
}
