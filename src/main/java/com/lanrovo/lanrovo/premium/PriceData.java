/*
 * Immutable price container that pairs a Monthly with a Yearly value, serialisable through Moshi,
 * with equality and hashing delegated to the two nested objects.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PriceData {
    public final Monthly monthly;
    public final Yearly yearly;

    public PriceData(Monthly monthly, Yearly yearly) {
        this.monthly = monthly;
        this.yearly = yearly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceData)) {
            return false;
        }
        PriceData data = (PriceData) other;
        if (!Intrinsics.areEqual(monthly, data.monthly)) {
            return false;
        }
        if (!Intrinsics.areEqual(yearly, data.yearly)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is monthly.hashCode() * 31 + yearly.hashCode(), so it follows any change in either
        // nested price; both parts must be non-null.
        int result = monthly.hashCode() * 31;
        return yearly.hashCode() + result;
    }

    @Override
    public String toString() {
        // Nests each part's own toString output, for example
        // PriceData(monthly=Monthly(priceUsd=9.99), yearly=...).
        return StringBuilderFactory.create("PriceData(monthly=").append(monthly).append(", yearly=").append(yearly)
                .append(')').toString();
    }
}
