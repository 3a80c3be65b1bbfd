/*
 * Immutable pairing of a price with its appleProductId string, mapped to JSON by a Moshi-generated
 * adapter; equality and hashing cover both fields.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import outlines.StringBuilderCloser;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PriceAndId {
    public final double price;
    public final String appleProductId;

    public PriceAndId(double price, String appleProductId) {
        this.price = price;
        this.appleProductId = appleProductId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceAndId)) {
            return false;
        }
        PriceAndId id = (PriceAndId) other;
        if (!Intrinsics.areEqual((Object) price, (Object) id.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(appleProductId, id.appleProductId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(price);
        // Price bits are folded as in Double.hashCode, multiplied by 31 with int wraparound, and
        // then the id's hash is added: price 1.0 gives 1072693248, which times 31 wraps to
        // -1106247680. appleProductId must be non-null.
        return appleProductId.hashCode() + (int) (doubleToLongBits ^ doubleToLongBits >>> 32) * 31;
    }

    @Override
    public String toString() {
        return StringBuilderCloser.close(StringBuilderFactory.create("PriceAndId(price=").append(price)
                .append(", appleProductId="), appleProductId, ')');
    }
}
