/*
 * Builds a memory cache whose size depends on the device's per-app memory class, with entries
 * expiring after five minutes.
 */
package app.media5;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheSupplier implements ze.g_2 {
    public static final long EXPIRATION_MS = TimeUnit.MINUTES.toMillis(5);
    public final ActivityManager activityManager;

    public MemoryCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final Object get() {
        int memory = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // The memory class is in megabytes and is turned into bytes above. For example, 48 gives
        // 50331648 bytes, which is at least 32 MB but under 64 MB, so the first argument is
        // 6291456. Below 32 MB it is 4194304, and at 64 MB or more it is a quarter of the memory.
        return new LruMemoryCache(memory < 33554432 ? 4194304 : memory < 67108864 ? 6291456 : memory / 4, 256, Integer.MAX_VALUE, Integer.MAX_VALUE, EXPIRATION_MS);
    }
}
