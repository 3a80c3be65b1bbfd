/*
 * One class plays two cache roles, chosen for good by which constructor runs. Each override of e,
 * f and t branches on kind and otherwise falls back to the superclass. For kind 1, e loads, parses
 * and stores a config through the store, then reads the stored entry back from a snapshot of the
 * store's config cache. For kind 0, f passes a removed entry's bitmap, extras and size to the
 * billing writer, and t reports that same size.
 */
package bitmaps

import app.nativeload.BillingListener
import cache.ConfigWriter
import cache.EntryMap
import com.google.android.gms.internal.ads.mn1
import com.google.android.gms.internal.measurement.e0_2
import measurement.AppServices
import measurement.CacheLock
import measurement.Checks
import measurement.ConfigManager
import validation.Validator

/**
 * Serves two caches: kind 0 hands removed bitmap entries to the writer,
 * kind 1 loads a missing config from the database.
 */
class ConfigLoader : mn1 {
    /**
     * Set only by the constructors: 1 for the store constructor, 0 for the sized one.
     */
    val kind: Int
    /**
     * Cast to ConfigManager or BillingListener depending on kind, so it must match the constructor
     * that set kind.
     */
    val owner: Any

    /**
     * Config caches always pass 20 to the superclass, while the other constructor passes the
     * caller's size.
     */
    constructor(store: ConfigManager) : super(20) {
        kind = 1
        owner = store
    }

    constructor(size: Int, billing: BillingListener) : super(size) {
        kind = 0
        owner = billing
    }

    /**
     * For kind 1 the key must be a non-empty String app ID, or the cast or check throws.
     */
    override fun e(key: Any?): Any? {
        return when (kind) {
            1 -> {
                val appId = key as String
                Validator.checkNotEmpty(appId)
                val store = owner as ConfigManager
                store.ensureReady()
                Validator.checkNotEmpty(appId)
                // The database is checked as initialized before the lookup, so an unready host
                // fails here instead of inside loadConfig.
                val database = store.host.database
                Checks.checkInitialized(database)
                val record = database.loadConfig(appId)
                // With no stored record nothing is parsed or cached, and the miss stays null.
                if (record == null) {
                    null
                } else {
                    val logger = (store.services as AppServices).logger
                    AppServices.checkInitialized(logger)
                    logger.verbose.log(appId, "Populate EES config from database on cache miss. appId")
                    // The raw record data must be a ByteArray; parsing and storing happen before
                    // the read below, so the snapshot already contains this entry.
                    store.putConfig(appId, store.parseConfig(appId, record.data as ByteArray))
                    val cache = store.configCache
                    // Entries are copied into a new map while holding the cache's lock, and the
                    // lookup then runs on the copy outside the lock.
                    val snapshot = synchronized(cache.g as CacheLock) {
                        val entries = (cache.b as EntryMap).map.entries
                        val map = LinkedHashMap<Any?, Any?>(entries.size)
                        for (entry in (cache.b as EntryMap).map.entries) {
                            map[entry.key] = entry.value
                        }
                        map
                    }
                    // Returns null if the snapshot has no entry under appId.
                    snapshot[appId] as e0_2?
                }
            }

            else -> super.e(key)
        }
    }

    /**
     * Only kind 0 acts on removal, and it uses oldValue, the entry that left the cache; key must
     * be a Key.
     */
    override fun f(key: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val removed = oldValue as ConfigValue
                ((owner as BillingListener).writer as ConfigWriter)
                    .put(key as Key, removed.bitmap, removed.extras, removed.size)
            }

            else -> super.f(key, oldValue, newValue)
        }
    }

    override fun t(key: Any?, value: Any?): Int {
        return when (kind) {
            // Each entry is weighed by its own stored size field, not by a count of one.
            0 -> (value as ConfigValue).size
            else -> super.t(key, value)
        }
    }
}
