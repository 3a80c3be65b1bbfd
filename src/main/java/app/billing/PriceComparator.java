/*
 * Orders PriceBreakdown objects by hdMax using AppUtils.compareNullable.
 */
package app.billing;

import app.common.AppUtils;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // Arguments that are not PriceBreakdown instances throw ClassCastException at the casts.
        return AppUtils.compareNullable(((PriceBreakdown) t1).hdMax, ((PriceBreakdown) t2).hdMax);
    }
}
