/*
 * Keeps one shared HashMap whose values are f_2 entries or HashSet<String> groups, depending on
 * which method wrote them. getCached and removeCached hold the instance lock, and getCached also
 * locks the entry itself; addMediaId reads and writes the map without the lock. removeCached
 * closes the stored entry and then logs the new size through logCount.
 */
package app.media5

import wg.f_2

class MediaReferenceCache {
    lateinit var cache: HashMap<Any?, Any?>

    constructor(kind: Int) {
        when (kind) {
            2 -> cache = HashMap()
            3 -> {
                cache = HashMap()
                HashMap<Any?, Any?>()
            }
            4 -> cache = HashMap()
            else -> cache = HashMap()
        }
    }

    constructor()

    @Synchronized
    fun getCached(key: ue.d_2): f_2? {
        // Returns null both when the key is absent and when the stored entry fails f_2.A. In the
        // second case the entry is removed first, so the next lookup finds nothing.
        val existing = cache[key] as f_2?
        if (existing != null) {
            synchronized(existing) {
                if (f_2.A(existing)) {
                    return f_2.c(existing)
                } else {
                    cache.remove(key)
                    af.a_2.j(
                        MediaReferenceCache::class.java,
                        "Found closed reference %d for key %s (%d)",
                        System.identityHashCode(existing),
                        key.a,
                        System.identityHashCode(key),
                    )
                }
            }
            return null
        } else {
            return existing
        }
    }

    @Synchronized
    fun logCount() {
        af.a_2.d(
            MediaReferenceCache::class.java,
            "Count = %d",
            cache.size,
        )
    }

    // Drops the entry only when it wraps the same underlying buffer as the given value
    @Synchronized
    fun removeCached(
        key: ue.a_2,
        value: f_2,
    ) {
        if (!f_2.A(value)) {
            throw IllegalArgumentException()
        } else {
            val existing = cache[key] as f_2?
            if (existing != null) {
                val existingHandle = df.b_2.e1(existing.g)
                val newHandle = df.b_2.e1(value.g)

                // The finally block runs on the early return as well as after removal, so both
                // handles are released and the stored entry is closed either way. logCount runs
                // only when the entry was actually removed.
                try {
                    if (existingHandle == null || newHandle == null || existingHandle.k1() !== newHandle.k1()) {
                        return
                    }

                    cache.remove(key)
                } finally {
                    df.b_2.i1(newHandle)
                    df.b_2.i1(existingHandle)
                    existing.close()
                }
                logCount()
            } else {
                return
            }
        }
    }

    fun addMediaId(
        mediaId: String,
        groupKey: String?,
    ): Boolean {
        // A null groupKey is a valid HashMap key. The method returns true when a new set is
        // created or the id is new to the set, and false for a duplicate id.
        val existing = cache[groupKey] as HashSet<String>?
        if (existing != null) {
            if (existing.add(mediaId)) {
                return true
            }
        } else {
            val newSet = hashSetOf(mediaId)
            cache[groupKey] = newSet
            return true
        }

        return false
    }
}
