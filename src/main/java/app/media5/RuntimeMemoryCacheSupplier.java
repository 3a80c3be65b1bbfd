/*
 * Builds a memory cache sized from the JVM's maximum heap, with entries expiring after five
 * minutes.
 */
package app.media5;

import java.util.concurrent.TimeUnit;

public final class RuntimeMemoryCacheSupplier implements ze.g_2 {
    public static final long EXPIRATION_MS = TimeUnit.MINUTES.toMillis(5);

    @Override
    public final Object get() {
        // Clamping to the int range keeps the cast from wrapping on heaps over 2 GB.
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // For example, a 24 MB heap (25165824 bytes) gives 2097152. Under 16 MB gives 1 MB, and 32
        // MB or more gives 4 MB.
        int cacheSize = maxMemory < 16777216 ? 1048576 : maxMemory < 33554432 ? 2097152 : 4194304;
        // One eighth of the size, for example 262144 for a 2 MB cache.
        int entryLimit = cacheSize / 8;
        return new LruMemoryCache(cacheSize, Integer.MAX_VALUE, cacheSize, entryLimit, EXPIRATION_MS);
    }
}
