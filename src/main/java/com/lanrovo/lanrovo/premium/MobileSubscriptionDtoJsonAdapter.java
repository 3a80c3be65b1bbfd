/*
 * Moshi adapter that maps JSON objects to MobileSubscriptionDto and back. fromJson walks the
 * object once and stores each recognised value in a boxed local that stays null until that key is
 * seen. After the closing brace it checks that the seven required fields arrived and unboxes them
 * into the constructor. orderId and packageName are read without a null check and may stay null.
 * toJson writes all nine keys in the options order, using helper writers that emit an int or
 * boolean value together with the following key name.
 */
package com.lanrovo.lanrovo.premium;

import booleanwriters.NullableBooleanWriter;

import collections.EmptySet;

import internal.Util;

import java.io.IOException;
import java.util.Objects;

import jvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import outlines.NullableIntWriter;

/**
 * Generated JSON adapter for {@link MobileSubscriptionDto}.
 */
public final class MobileSubscriptionDtoJsonAdapter extends JsonAdapter {
    /**
     * Key order fixes the indices 0 to 8 that selectName returns and that the switch in fromJson
     * relies on; inserting a key in the middle shifts every case after it.
     */
    public final JsonReader.Options options = JsonReader.Options.of("orderId", "packageName", "productId",
            "purchaseTime", "purchaseState", "purchaseToken", "quantity", "autoRenewing", "acknowledged");
    /**
     * Used for the two nullable string fields, orderId and packageName.
     */
    public final JsonAdapter<String> orderIdAdapter;
    /**
     * Used for productId and purchaseToken, whose null values fromJson rejects.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public MobileSubscriptionDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringType = String.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The third argument is the field name Moshi reports in errors; each adapter is created
        // once here and shared by every field of its type.
        orderIdAdapter = moshi.adapter(stringType, noAnnotations, "orderId");
        stringAdapter = moshi.adapter(String.class, noAnnotations, "productId");
        longAdapter = moshi.adapter(long.class, noAnnotations, "purchaseTime");
        intAdapter = moshi.adapter(int.class, noAnnotations, "purchaseState");
        booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "autoRenewing");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed locals in which null means not yet seen, so the absence of a required field can be
        // told apart from a zero or false value.
        Boolean acknowledged = null;
        Long purchaseTime = null;
        Integer purchaseState = null;
        String packageName = null;
        Integer quantity = null;
        Boolean autoRenewing = null;
        String orderId = null;
        String productId = null;
        String purchaseToken = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // No null check here: a JSON null or an absent key leaves orderId null, which
                    // the DTO accepts.
                    orderId = orderIdAdapter.fromJson(reader);
                    break;
                case 1:
                    packageName = orderIdAdapter.fromJson(reader);
                    break;
                case 2:
                    productId = stringAdapter.fromJson(reader);
                    // For a required field an explicit null fails immediately with unexpectedNull;
                    // a repeated key simply overwrites the earlier value.
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader);
                    }
                    break;
                case 3:
                    purchaseTime = longAdapter.fromJson(reader);
                    if (purchaseTime == null) {
                        throw Util.unexpectedNull("purchaseTime", "purchaseTime", reader);
                    }
                    break;
                case 4:
                    purchaseState = intAdapter.fromJson(reader);
                    if (purchaseState == null) {
                        throw Util.unexpectedNull("purchaseState", "purchaseState", reader);
                    }
                    break;
                case 5:
                    purchaseToken = stringAdapter.fromJson(reader);
                    if (purchaseToken == null) {
                        throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader);
                    }
                    break;
                case 6:
                    quantity = intAdapter.fromJson(reader);
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader);
                    }
                    break;
                case 7:
                    autoRenewing = booleanAdapter.fromJson(reader);
                    if (autoRenewing == null) {
                        throw Util.unexpectedNull("autoRenewing", "autoRenewing", reader);
                    }
                    break;
                case 8:
                    acknowledged = booleanAdapter.fromJson(reader);
                    if (acknowledged == null) {
                        throw Util.unexpectedNull("acknowledged", "acknowledged", reader);
                    }
                    // continue has the same effect here as break, since both go back to the loop
                    // head.
                    continue;
                default:
                    break;
            }
        }
        reader.endObject();
        // Required fields are checked in declaration order and the first missing one is reported;
        // for example, an object with only orderId fails on productId.
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader);
        }
        if (purchaseTime == null) {
            throw Util.missingProperty("purchaseTime", "purchaseTime", reader);
        }
        // Each value is unboxed right after its check, so the constructor receives primitives.
        long longValue = purchaseTime;
        if (purchaseState == null) {
            throw Util.missingProperty("purchaseState", "purchaseState", reader);
        }
        int intValue = purchaseState;
        if (purchaseToken == null) {
            throw Util.missingProperty("purchaseToken", "purchaseToken", reader);
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader);
        }
        int quantityValue = quantity;
        if (autoRenewing == null) {
            throw Util.missingProperty("autoRenewing", "autoRenewing", reader);
        }
        boolean autoRenewingValue = autoRenewing;
        if (acknowledged == null) {
            throw Util.missingProperty("acknowledged", "acknowledged", reader);
        }
        boolean acknowledgedValue = acknowledged;
        // orderId and packageName are passed through even when they are null.
        return new MobileSubscriptionDto(orderId, packageName, productId, longValue, intValue, purchaseToken,
                quantityValue, autoRenewingValue, acknowledgedValue);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        MobileSubscriptionDto dto = (MobileSubscriptionDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // This adapter cannot write a null DTO, so callers that may pass null must use the
        // nullSafe wrapper.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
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
        JsonAdapter<Integer> purchaseStateAdapter = this.intAdapter;
        // Writes the value, then the next property name.
        NullableIntWriter.writeValueAndName(dto.purchaseState, purchaseStateAdapter, writer, "purchaseToken");
        // No name call comes before this value because the helper above has already written the
        // purchaseToken key.
        stringAdapter.toJson(writer, dto.purchaseToken);
        writer.name("quantity");
        JsonAdapter<Integer> quantityAdapter = this.intAdapter;
        // Same pattern as above: this call writes the quantity value followed by the autoRenewing
        // key, and the next call writes the autoRenewing value followed by the acknowledged key.
        NullableIntWriter.writeValueAndName(dto.quantity, quantityAdapter, writer, "autoRenewing");
        JsonAdapter<Boolean> autoRenewingAdapter = this.booleanAdapter;
        NullableBooleanWriter.writeValueAndName(dto.autoRenewing, autoRenewingAdapter, writer, "acknowledged");
        // Only the acknowledged value remains, because its key was already emitted.
        this.booleanAdapter.toJson(writer, dto.acknowledged);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(MobileSubscriptionDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(MobileSubscriptionDto)";
    }
}
