/*
 * Pairs the chosen plan tier with a billing period that stays null when none was chosen.
 */
package app.subscription

data class SelectedProduct(
    val period: BillingPeriod?,
    val plan: PlanTier,
)
