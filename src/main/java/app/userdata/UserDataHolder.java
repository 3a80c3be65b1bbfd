/*
 * Pairs an ApiClient with a MemoryCache that each holder creates for itself.
 */
package app.userdata;

import caches.MemoryCache;

import clients.ApiClient;

public final class UserDataHolder {

    public final MemoryCache cache;

    public final ApiClient client;

    public UserDataHolder(ApiClient client) {
        super();
        this.client = client;
        this.cache = new MemoryCache(1);
    }

}
