/*
 * Groups a Json instance, an HTTP client object and the UserCreditApi Retrofit interface into one
 * holder whose final fields are set once by the constructor.
 */
package app.credit.network;

import kotlinx.serialization.json.Json;

import network.ThemeDefaults;

public final class UserCreditService {

    public final Json json;
    public final ThemeDefaults httpClient;
    public final UserCreditApi api;

    public UserCreditService(Json json, ThemeDefaults httpClient, UserCreditApi api) {
        this.json = json;
        this.httpClient = httpClient;
        this.api = api;
    }

}
