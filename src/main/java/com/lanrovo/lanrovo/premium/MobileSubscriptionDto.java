/*
 * Immutable record of one subscription purchase with nine fields: order and package identifiers,
 * product id, purchase time, state, token, quantity and two flags. Moshi generates its JSON
 * adapter, which allows null only for orderId and packageName. equals, hashCode and toString cover
 * every field in declaration order.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import hashing.HashCodes;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MobileSubscriptionDto {
    /**
     * orderId and packageName may be null, and equals and hashCode handle that case; the other
     * reference fields are expected to be non-null, as the adapter enforces.
     */
    public final String orderId;
    public final String packageName;
    public final String productId;
    public final long purchaseTime;
    public final int purchaseState;
    public final String purchaseToken;
    public final int quantity;
    public final boolean autoRenewing;
    public final boolean acknowledged;

    public MobileSubscriptionDto(String orderId, String packageName, String productId, long purchaseTime,
            int purchaseState, String purchaseToken, int quantity, boolean autoRenewing, boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileSubscriptionDto)) {
            return false;
        }
        MobileSubscriptionDto dto = (MobileSubscriptionDto) other;
        // Fields are compared in declaration order and the first difference returns false;
        // primitives use ==, and references go through Intrinsics.areEqual.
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
        if (autoRenewing != dto.autoRenewing) {
            return false;
        }
        return acknowledged == dto.acknowledged;
    }

    @Override
    public int hashCode() {
        String orderId = this.orderId;
        // Each step multiplies the running value by 31 before adding the next field; a null
        // orderId or packageName contributes 0.
        int orderIdHash = (orderId == null ? 0 : orderId.hashCode()) * 31;
        String packageName = this.packageName;
        int packageNameHash = (orderIdHash + (packageName != null ? packageName.hashCode() : 0)) * 31;
        // productId, and later purchaseToken, are folded in through HashCodes.mix together with
        // the running value and 31.
        int productIdHash = HashCodes.mix(productId, packageNameHash, 31);
        long purchaseTime = this.purchaseTime;
        // purchaseTime is reduced to an int by XORing its high and low halves: 4294967301 (2^32 +
        // 5) gives 5 ^ 1 = 4.
        int stateHash = ((productIdHash + (int) (purchaseTime ^ purchaseTime >>> 32)) * 31 + purchaseState) * 31;
        int quantityHash = (HashCodes.mix(purchaseToken, stateHash, 31) + quantity) * 31;
        int autoRenewingBit = this.autoRenewing ? 1 : 0;
        // Each boolean adds 1 when true and 0 when false; acknowledged is added last, with no
        // further multiplication.
        int renewingHash = (quantityHash + (autoRenewingBit != 0 ? 1 : autoRenewingBit)) * 31;
        int acknowledgedBit = this.acknowledged ? 1 : 0;
        return renewingHash + (acknowledgedBit == 0 ? acknowledgedBit : 1);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("MobileSubscriptionDto(orderId=").append((Object) orderId)
                .append(", packageName=").append((Object) packageName)
                .append(", productId=").append(productId).append(", purchaseTime=").append(purchaseTime)
                .append(", purchaseState=").append(purchaseState).append(", purchaseToken=").append(purchaseToken)
                .append(", quantity=").append(quantity).append(", autoRenewing=").append(autoRenewing)
                .append(", acknowledged=").append(acknowledged).append(')').toString();
    }
}
