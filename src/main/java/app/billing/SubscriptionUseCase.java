/*
 * Gathers a billing client, pricing, product-store, analytics and session collaborators, plus an
 * isEnabled flag, all fixed at construction. loadSubscription runs a GenerationSuspendLambda,
 * built from this use case and its two arguments, on a context taken from productStore.
 */
package app.billing;

import api.BillingApi;
import app.flow3.StreamComponents;
import app.network2.AppDispatchers;
import app.network2.SharedAccess;
import app.network2.UserSessionManager;
import app.rewardedads.RewardedAdsAnalytics;
import app.genai.credits.GenerationSuspendLambda;

public final class SubscriptionUseCase {
    public final BillingApi billingClient;
    public final boolean isEnabled;
    public final StreamComponents pricingRepository;
    public final RewardedAdsAnalytics analytics;
    /**
     * Declared as SharedAccess, but loadSubscription casts it to AppDispatchers, so the object
     * passed in must also be an AppDispatchers.
     */
    public final SharedAccess productStore;
    public final UserSessionManager userSession;

    public SubscriptionUseCase(BillingApi billingApi, StreamComponents pricingRepository, SharedAccess productStore, RewardedAdsAnalytics analytics, UserSessionManager userSession, boolean isEnabled) {
        this.billingClient = billingApi;
        this.pricingRepository = pricingRepository;
        this.productStore = productStore;
        this.analytics = analytics;
        this.userSession = userSession;
        this.isEnabled = isEnabled;
    }

    public final Object loadSubscription(Long l, int i, rh0.c_2 continuation) {
        // Hands defaultContext, a new GenerationSuspendLambda carrying this, l and i, and the
        // caller's continuation to mi0.a0_2.M, and returns its result. A productStore that is not
        // an AppDispatchers throws ClassCastException here.
        return mi0.a0_2.M(((AppDispatchers) productStore).defaultContext, new GenerationSuspendLambda(this, l, i, null), continuation);
    }
}
