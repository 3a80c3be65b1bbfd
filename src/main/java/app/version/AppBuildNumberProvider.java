/*
 * Exposes BuildConfig's build number through a shared singleton INSTANCE, read on each call.
 */
package app.version;

import v3.BuildConfig;

public final class AppBuildNumberProvider {
    public static final AppBuildNumberProvider INSTANCE = new AppBuildNumberProvider();

    public final int getBuildNumber() {
        return BuildConfig.getBuildNumber();
    }
}
