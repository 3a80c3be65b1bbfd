/*
 * Holds a TemplateClient plus two helpers built in the constructor. filter is
 * FavoriteTemplateStatement(0), and throttler is a Key combining RetryPolicy(2), 25 and
 * FavoriteTemplateStatement(1).
 */
package app.scheduling;

import app.media4.RetryPolicy;

import app.render.status.Key;

import app.templates2.TemplateClient;

public final class RepositoryProvider {
    public final TemplateClient client;
    public final FavoriteTemplateStatement filter;
    public final Key throttler;

    public RepositoryProvider(TemplateClient client) {
        this.client = client;
        this.filter = new FavoriteTemplateStatement(0);
        this.throttler = new Key(new RetryPolicy(2), 25, new FavoriteTemplateStatement(1));
    }
}
