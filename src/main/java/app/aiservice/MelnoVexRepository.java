/*
 * Holds an API client, a ThemeDefaults store and a Json instance as public final fields, each set
 * once by the constructor.
 */
package app.aiservice;

import app.melnovex.MelnoVexSource;

import kotlinx.serialization.json.Json;

import network.ThemeDefaults;

/*
 * Repository implementing MelnoVexSource.
 */
public final class MelnoVexRepository implements MelnoVexSource {
    public final MelnoVexApi api;
    public final ThemeDefaults preferences;
    public final Json json;

    /**
     * The parameter order differs from the field declaration order; each argument is assigned by
     * name.
     */
    public MelnoVexRepository(Json json,
                                  ThemeDefaults preferences,
                                  MelnoVexApi api) {
        this.json = json;
        this.preferences = preferences;
        this.api = api;
    }
}
