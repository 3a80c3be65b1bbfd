/*
 * Single-flag SlideDirection value whose equality, hash and text all come from isRecommended.
 */
package app.billing;

import com.google.android.gms.internal.ads.i90;

public final class PurchaseState implements SlideDirection {
    public final boolean isRecommended;

    public PurchaseState(boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseState)) {
            return false;
        }
        return this.isRecommended == ((PurchaseState) other).isRecommended;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRecommended);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Purchase(isRecommended=");
        return i90.p(sb, this.isRecommended, ')');
    }
}
