/*
 * Holds one screen snapshot: the loading flag, the locale, each tier's product (null when absent),
 * all plans, the purchase and account flags, and the resolved period and plan.
 */
package app.subscription

import billing.PlanDetails
import billing.PurchaseAttempt
import java.util.Locale

data class ViewState(
    val isLoading: Boolean,
    val locale: Locale,
    val litePlan: PlanDetails?,
    val proPlan: PlanDetails?,
    val businessPlan: PlanDetails?,
    val allPlans: List<PlanDetails>,
    val purchaseAttempt: PurchaseAttempt?,
    val hasAnySubscription: Boolean,
    val isConsistentWithGoogle: Boolean,
    val subscriptionPeriod: BillingPeriod,
    val subscriptionPlan: PlanTier,
)
