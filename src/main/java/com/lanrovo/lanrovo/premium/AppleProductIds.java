/*
 * Immutable pair of product id strings, one for the monthly plan and one for the yearly plan,
 * marked for Moshi to generate a JSON adapter; equality, hashing and toString all cover both
 * fields.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilderFactory;

import moshi.JsonClass;

import outlines.StringBuilderCloser;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AppleProductIds {
    public final String monthly;
    public final String yearly;

    public AppleProductIds(String monthly, String yearly) {
        this.monthly = monthly;
        this.yearly = yearly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppleProductIds)) {
            return false;
        }
        AppleProductIds ids = (AppleProductIds) other;
        if (!Intrinsics.areEqual(monthly, ids.monthly)) {
            return false;
        }
        if (!Intrinsics.areEqual(yearly, ids.yearly)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is monthly.hashCode() * 31 + yearly.hashCode(); both ids must be non-null here,
        // which the JSON adapter ensures by rejecting null or absent values.
        int result = monthly.hashCode() * 31;
        return yearly.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilderCloser.close(StringBuilderFactory.create("AppleProductIds(monthly=").append(monthly)
                .append(", yearly="), yearly, ')');
    }
}
