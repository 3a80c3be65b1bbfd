/*
 * Immutable Moshi value holding a yearly USD price, with value-based equality.
 */
package com.lanrovo.videocore.premium;

import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(generateAdapter = true)
public final class Yearly {

    public final double priceUsd;

    public Yearly(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Yearly)) return false;

        Yearly yearly = (Yearly) other;
        // Uses Double.compare: two NaN prices are equal, while 0.0 and -0.0 are not, matching
        // Double.hashCode.
        return Double.compare(priceUsd, yearly.priceUsd) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(priceUsd);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Yearly(priceUsd=");
        return HashesAndStrings.appendDoubleAndEnd(sb, priceUsd, ')');
    }
}
