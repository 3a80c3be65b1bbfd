/*
 * Exposes BuildConfig's version code through a shared singleton INSTANCE, read on each call.
 */
package app.version;

import v3.BuildConfig;

public final class AppVersionCodeProvider {
    public static final AppVersionCodeProvider INSTANCE = new AppVersionCodeProvider();

    public final int getVersionCode() {
        return BuildConfig.getVersionCode();
    }
}
