/*
 * An immutable holder grouping a BillingApi (config), a SubscriptionRepository (repository) and a
 * Moshi instance (scope).
 */
package app.flow3;

import api.BillingApi;

import com.squareup.moshi.Moshi;

public final class StreamComponents {
    public final BillingApi config;
    public final SubscriptionRepository repository;
    public final Moshi scope;

    public StreamComponents(BillingApi config, SubscriptionRepository repository, Moshi scope) {
        this.config = config;
        this.repository = repository;
        this.scope = scope;
    }
}
