/*
 * Immutable value holding the list of tariff plans and the single-exports part of one response.
 * Its equals, hashCode and toString are all based on these two fields.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonClass;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProductsResponse {
    public final List<TariffPlan> tariffPlans;
    public final SingleExports singleExports;

    public ProductsResponse(List<TariffPlan> tariffPlans, SingleExports singleExports) {
        this.tariffPlans = tariffPlans;
        this.singleExports = singleExports;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductsResponse)) {
            return false;
        }
        ProductsResponse response = (ProductsResponse) other;
        if (!Intrinsics.areEqual(tariffPlans, response.tariffPlans)) {
            return false;
        }
        // Two responses are equal only when both fields compare equal through Intrinsics.areEqual.
        return Intrinsics.areEqual(singleExports, response.singleExports);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as tariffPlans hash * 31 + singleExports hash, using the
        // same fields equals compares. For hashes 2 and 5 the result is 2 * 31 + 5 = 67; larger
        // values wrap around in int arithmetic.
        return tariffPlans.hashCode() * 31 + singleExports.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ProductsResponse(tariffPlans=").append(tariffPlans).append(", singleExports=")
                .append(singleExports).append(')').toString();
    }
}
