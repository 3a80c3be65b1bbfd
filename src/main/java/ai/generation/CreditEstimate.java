/*
 * Immutable value pairing a credit count with a flag that marks the count as approximate; equals,
 * hashCode and toString all use both fields.
 */
package ai.generation;

import com.google.android.gms.internal.ads.hd0_2;

public final class CreditEstimate {
    public final int credits;
    public final boolean isApproximate;

    public CreditEstimate(int credits, boolean isApproximate) {
        this.credits = credits;
        this.isApproximate = isApproximate;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditEstimate)) return false;
        CreditEstimate e = (CreditEstimate) other;
        return credits == e.credits && isApproximate == e.isApproximate;
    }

    public int hashCode() {
        // The hash is 31 times the credit hash plus the flag hash, e.g. 10 credits and true give
        // 310 + 1231 = 1541.
        return Boolean.hashCode(isApproximate) + Integer.hashCode(credits) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CreditEstimate(credits=");
        sb.append(credits);
        sb.append(", isApproximate=");
        return hd0_2.o(sb, isApproximate, ')');
    }
}
