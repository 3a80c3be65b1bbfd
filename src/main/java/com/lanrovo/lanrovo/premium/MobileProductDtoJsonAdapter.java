/*
 * Converts MobileProductDto to and from a JSON object using Moshi readers and writers. The
 * constructor fetches one delegate adapter per value type from the Moshi instance, and both
 * directions reuse those delegates. fromJson reads properties in any order into nullable locals
 * keyed by their position in options, then checks that each required property was seen before
 * building the DTO. toJson writes all ten properties in a fixed order. orderId and packageName are
 * optional and may be null; the other eight must be present and non-null.
 */
package com.lanrovo.lanrovo.premium;

import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;
import json.Moshi;

import jsoninternal.Util;

import helpers.IntFieldWriter;

import java.util.Objects;

import runtime.Intrinsics;

import collections.EmptySet;

import writers.BooleanFieldWriter;

public final class MobileProductDtoJsonAdapter extends JsonAdapter {
    /**
     * Each name's position here is the index that selectName returns, so this list must stay
     * aligned with cases 0 to 9 in fromJson; reordering one without the other puts values into the
     * wrong fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of("orderId", "packageName", "productId", "purchaseTime",
            "purchaseState", "purchaseToken", "quantity", "acknowledged", "price", "currency");

    /**
     * This adapter is shared by orderId and packageName, the two properties that fromJson never
     * checks for null.
     */
    public final JsonAdapter<String> orderIdAdapter;

    /**
     * This adapter serves the required string properties productId, purchaseToken and currency,
     * each of which is checked for null after it is read.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * The delegates are requested once here and reused for every read and write.
     */
    public MobileProductDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.orderIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "orderId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "productId");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "purchaseTime");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "purchaseState");
        this.booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "acknowledged");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts as null so that, after the loop, null means the name never appeared;
        // boxed types give the numeric and boolean fields that same "not seen" state.
        Long price = null;
        Boolean acknowledged = null;
        String purchaseToken = null;
        String productId = null;
        Integer purchaseState = null;
        String currency = null;
        Integer quantity = null;
        Long purchaseTime = null;
        String orderId = null;
        String packageName = null;
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown name. An
            // unknown name is skipped together with its value, so extra JSON properties are
            // ignored.
            switch (reader.selectName((options))) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                // If a name appears twice, the later value overwrites the earlier one; orderId
                // accepts JSON null.
                case 0: {
                    orderId = orderIdAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    packageName = orderIdAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    productId = stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required property fails here immediately,
                    // whereas a property that is absent is caught only after the loop.
                    if (productId == null) {
                        throw Util.unexpectedNull(
                                "productId",
                                "productId",
                                reader);
                    }
                    break;
                }
                case 3: {
                    purchaseTime = longAdapter.fromJson(reader);
                    if (purchaseTime == null) {
                        throw Util.unexpectedNull("purchaseTime",
                                "purchaseTime", reader);
                    }
                    break;
                }
                case 4: {
                    purchaseState = intAdapter.fromJson(reader);
                    if (purchaseState == null) {
                        throw Util.unexpectedNull("purchaseState",
                                "purchaseState", reader);
                    }
                    break;
                }
                case 5: {
                    purchaseToken = stringAdapter.fromJson(reader);
                    if (purchaseToken == null) {
                        throw Util.unexpectedNull("purchaseToken",
                                "purchaseToken", reader);
                    }
                    break;
                }
                case 6: {
                    quantity = intAdapter.fromJson(reader);
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity",
                                "quantity", reader);
                    }
                    break;
                }
                case 7: {
                    acknowledged = booleanAdapter.fromJson(reader);
                    if (acknowledged == null) {
                        throw Util.unexpectedNull("acknowledged", "acknowledged", reader);
                    }
                    // continue has the same effect as break here because the switch is the last
                    // statement in the loop body.
                    continue;
                }
                case 8: {
                    price = longAdapter.fromJson(reader);
                    if (price == null) {
                        throw Util.unexpectedNull("price",
                                "price", reader);
                    }
                    break;
                }
                case 9: {
                    currency = stringAdapter.fromJson(reader);
                    if (currency == null) {
                        throw Util.unexpectedNull(
                                "currency",
                                "currency", reader);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        reader.endObject();
        // Required properties are checked in this fixed order, so an object missing both
        // purchaseTime and quantity reports purchaseTime.
        if (productId == null)
            throw Util.missingProperty("productId", "productId", reader);
        if (purchaseTime == null)
            throw Util.missingProperty("purchaseTime", "purchaseTime", reader);
        if (purchaseState == null)
            throw Util.missingProperty("purchaseState", "purchaseState", reader);
        if (purchaseToken == null)
            throw Util.missingProperty("purchaseToken", "purchaseToken", reader);
        if (quantity == null)
            throw Util.missingProperty("quantity", "quantity", reader);
        if (acknowledged == null) {
            throw Util.missingProperty("acknowledged", "acknowledged", reader);
        }
        else{
            if (price == null)
                throw Util.missingProperty("price", "price", reader);

            if (currency == null) {
                throw Util.missingProperty("currency", "currency", reader);
            }

            // orderId and packageName may still be null here; each boxed value is unboxed only
            // after its null check above has passed.
            return new MobileProductDto(orderId, packageName, productId, purchaseTime, purchaseState, purchaseToken, quantity, acknowledged, price, currency);
        }

    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // The cast runs before the null check. A value of another type fails with
        // ClassCastException, while null passes the cast and then fails at requireNonNull with the
        // nullSafe hint.
        MobileProductDto dto = (MobileProductDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(dto,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Names are written in the same order as options, so this output fed back into fromJson
        // fills matching cases.
        writer.beginObject();
        writer.name("orderId");
        orderIdAdapter.toJson(writer, dto.orderId);
        writer.name("packageName");
        orderIdAdapter.toJson(writer, dto.packageName);
        writer.name("productId");
        stringAdapter.toJson(writer, dto.productId);
        writer.name("purchaseTime");
        longAdapter.toJson(writer, dto.purchaseTime);
        writer.name("purchaseState");
        // Writes the value, then the name of the following property
        IntFieldWriter.writeAndName(dto.purchaseState, intAdapter, writer, "purchaseToken");
        stringAdapter.toJson(writer, dto.purchaseToken);
        writer.name("quantity");
        // Following the helper pattern noted above, this writes quantity followed by the name
        // acknowledged, and the next line writes acknowledged followed by the name price, which is
        // why price's value is written without a separate name call.
        IntFieldWriter.writeAndName(dto.quantity, intAdapter, writer, "acknowledged");
        BooleanFieldWriter.writeAndName(dto.acknowledged, booleanAdapter, writer, "price");
        longAdapter.toJson(writer, dto.price);
        writer.name("currency");
        stringAdapter.toJson(writer, dto.currency);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The adapter's label is a fixed literal, so the check that follows always passes.
        String name = "GeneratedJsonAdapter(MobileProductDto)";
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).…builderAction).toString()");
        return name;
    }
}
