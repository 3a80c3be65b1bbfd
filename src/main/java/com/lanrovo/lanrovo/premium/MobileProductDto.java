/*
 * Holds one purchase record as ten immutable public fields and gives it value semantics. equals,
 * hashCode and toString each walk the same ten fields in declaration order. Instances are created
 * through the constructor, which the JSON adapter for this type calls after decoding, and are read
 * through the fields directly.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import json.JsonClass;

import hashing.HashHelper;

import helpers.StringBuilderEnd;

import runtime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MobileProductDto {
    /**
     * orderId and packageName are the only string fields that the adapter lets through as null,
     * and the constructor does not check either of them.
     */
    public final String orderId;
    public final String packageName;
    public final String productId;
    public final long purchaseTime;
    public final int purchaseState;
    public final String purchaseToken;
    public final int quantity;
    public final boolean acknowledged;
    public final long price;
    public final String currency;

    public MobileProductDto(String orderId, String packageName, String productId, long purchaseTime, int purchaseState,
                            String purchaseToken, int quantity, boolean acknowledged, long price,
                            String currency) {
        // currency is the only argument given to the not-null check; every other reference
        // argument is stored exactly as passed.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.acknowledged = acknowledged;
        this.price = price;
        this.currency = currency;
    }

    /**
     * Two instances are equal only when all ten fields match. The checks return at the first field
     * that differs, comparing strings through areEqual and primitives with !=.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileProductDto)) {
            return false;
        }
        MobileProductDto dto = (MobileProductDto) other;
        if (!Intrinsics.areEqual(orderId, dto.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, dto.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(productId, dto.productId)) {
            return false;
        }
        if (purchaseTime != dto.purchaseTime) {
            return false;
        }
        if (purchaseState != dto.purchaseState) {
            return false;
        }
        if (!Intrinsics.areEqual(purchaseToken, dto.purchaseToken)) {
            return false;
        }
        if (quantity != dto.quantity) {
            return false;
        }
        if (acknowledged != dto.acknowledged) {
            return false;
        }
        if (price != dto.price) {
            return false;
        }
        if (!Intrinsics.areEqual(currency, dto.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order that equals compares them, multiplying by 31 at
        // each step, so equal instances produce equal hashes; a null orderId or packageName
        // contributes 0.
        int result = (orderId == null ? 0 : orderId.hashCode()) * 31;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        result = HashHelper.combine(productId, result, 31);
        // A long is folded into an int by XOR of its upper and lower 32 bits. For example,
        // purchaseTime 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
        result = ((result + (int) (purchaseTime ^ purchaseTime >>> 32)) * 31 + purchaseState) * 31;
        result = (HashHelper.combine(purchaseToken, result, 31) + quantity) * 31;
        int acknowledgedHash = acknowledged ? 1 : 0;
        // acknowledged adds 1 when true and 0 when false before the next multiplication.
        result = (result + (acknowledgedHash != 0 ? 1 : acknowledgedHash)) * 31;
        // price is folded the same way as purchaseTime. currency is added last with no further
        // multiplication, and it is hashed without the null guard that orderId and packageName
        // get.
        return currency.hashCode() + (result + (int) (price ^ price >>> 32)) * 31;
    }

    @Override
    public String toString() {
        // The text runs from "MobileProductDto(orderId=" through ", currency=", and the helper
        // then receives the currency value and the closing ')'.
        return StringBuilderEnd.appendAndBuild(StringBuilderFactory.create("MobileProductDto(orderId=").append(orderId)
                .append(", packageName=").append(packageName)
                .append(", productId=").append(productId).append(", purchaseTime=").append(purchaseTime)
                .append(", purchaseState=").append(purchaseState).append(", purchaseToken=").append(purchaseToken)
                .append(", quantity=").append(quantity).append(", acknowledged=").append(acknowledged)
                .append(", price=").append(price).append(", currency="), currency, ')');
    }
}
