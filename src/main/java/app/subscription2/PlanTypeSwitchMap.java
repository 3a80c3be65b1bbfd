/*
 * Builds, once at class load, two int tables that switch statements index by enum ordinal to pick
 * a case number; an entry left unset stays 0, which matches no case.
 */
package app.subscription2;

import billing.BillingPeriod;

/* Ordinal lookup tables used by switch statements over the two enums. */
public abstract class PlanTypeSwitchMap {
    public static final int[] $SwitchMap$billing$BillingPeriod;
    public static final int[] $SwitchMap$app$subscription2$SubscriptionTier;

    static {
        // Each store sits in its own try so that a constant missing at run time, reported as
        // NoSuchFieldError, leaves only that entry at 0 instead of failing the whole initializer.
        int[] periods = new int[BillingPeriod.values().length];
        try {
            periods[BillingPeriod.Monthly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periods[BillingPeriod.Weekly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$billing$BillingPeriod = periods;
        int[] tiers = new int[SubscriptionTier.values().length];
        try {
            SubscriptionTier tier = SubscriptionTier.Lite;
            tiers[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionTier tier = SubscriptionTier.Lite;
            tiers[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SubscriptionTier tier = SubscriptionTier.Lite;
            tiers[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription2$SubscriptionTier = tiers;
    }
}
