/*
 * Immutable Moshi value holding a monthly price in USD, compared by its double value.
 */
package com.lanrovo.videocore.premium;

import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(generateAdapter = true)
public final class Monthly {

    public final double priceUsd;

    public Monthly(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Monthly)) return false;

        Monthly that = (Monthly) other;
        // Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This stays
        // consistent with Double.hashCode below.
        return Double.compare(this.priceUsd, that.priceUsd) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.priceUsd);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Monthly(priceUsd=");
        return HashesAndStrings.appendDoubleAndEnd(sb, priceUsd, ')');
    }
}
