/*
 * Immutable holder for a single monthly price in US dollars, parsed from JSON by a Moshi-generated
 * adapter.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Monthly {
    public final double priceUsd;

    public Monthly(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Monthly)) {
            return false;
        }
        Monthly monthly = (Monthly) other;
        if (!Intrinsics.areEqual((Object) priceUsd, (Object) monthly.priceUsd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same folding as Double.hashCode: the 64 bits of the double have their high half XORed
        // into the low half, so 1.0, with bits 0x3FF0000000000000, hashes to 0x3FF00000, which is
        // 1072693248.
        long doubleToLongBits = Double.doubleToLongBits(priceUsd);
        return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("Monthly(priceUsd=").append(priceUsd).append(')').toString();
    }
}
