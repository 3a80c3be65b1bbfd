/*
 * Pairs a product id string with an int planTier; PlanTransitions builds its rows from these.
 */
package app.billing;

public final class ProductPlan {
    public final String productId;
    public final int planTier;

    public ProductPlan(String productId, int planTier) {
        this.productId = productId;
        this.planTier = planTier;
    }
}
