/*
 * Holds one yearly price as a double, with value equality, a matching hash and a readable text
 * form.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Yearly {

    public final double priceUsd;

    public Yearly(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Yearly)) {
            return false;
        }
        // Compares boxed Doubles, so unlike ==, NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(Double.valueOf(this.priceUsd), Double.valueOf(((Yearly) obj).priceUsd))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the 64-bit pattern into 32 bits. For 1.0 the bits are 0x3FF0000000000000; XOR with
        // the upper half leaves the low word 0x3FF00000, so the hash is 1072693248.
        return (int) ((((long) Double.doubleToLongBits(this.priceUsd)) ^ (((long) Double.doubleToLongBits(this.priceUsd)) >>> 32)));
    }

    public String toString() {
        StringBuilder a = StringBuilders.create("Yearly(priceUsd=");
        a.append(this.priceUsd);
        a.append(')');
        return a.toString();
    }
}
