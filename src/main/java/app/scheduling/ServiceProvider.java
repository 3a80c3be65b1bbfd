/*
 * Holds a TemplateClient and a RetryPolicy built with 5 and a reference back to this provider.
 */
package app.scheduling;

import app.media4.RetryPolicy;

import app.templates2.TemplateClient;

public final class ServiceProvider {
    public final TemplateClient client;
    public final RetryPolicy retryPolicy;

    public ServiceProvider(TemplateClient client) {
        this.client = client;
        // client is assigned first, so it is already set when RetryPolicy receives this.
        this.retryPolicy = new RetryPolicy(5, this);
    }
}
