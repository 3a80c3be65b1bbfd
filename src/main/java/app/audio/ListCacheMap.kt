/*
 * Wraps LinkedHashMap with two behaviours chosen by the constructor. The three-argument
 * constructor sets mode 0: key and value lookups and removals that get a non-String key or a
 * non-List value return a miss at once, and the map keeps at most 8 entries. The no-argument
 * constructor sets mode 1: every call goes straight to LinkedHashMap, and the size is bounded by
 * FFmpegKitConfig.getSessionHistorySize(). LinkedHashMap calls removeEldestEntry after each
 * insert, so both limits are applied there.
 */
package app.audio

import com.arthenica.ffmpegkit.FFmpegKitConfig

// mode 0: access-ordered cache of String keys to List values, at most 8 entries;
// mode 1: insertion-ordered map bounded by FFmpegKitConfig.c
class ListCacheMap<K, V> : LinkedHashMap<K, V> {
    val mode: Int

    /**
     * Takes loadFactor before initialCapacity and swaps them into super's order. With accessOrder
     * true, each get moves its entry to the end, so the entry evicted is the least recently used
     * one.
     */
    constructor(loadFactor: Float, initialCapacity: Int, accessOrder: Boolean) :
        super(initialCapacity, loadFactor, accessOrder) {
        this.mode = 0
    }

    constructor() : super() {
        this.mode = 1
    }

    override fun containsKey(key: K): Boolean {
        when (this.mode) {
            0 -> {
                // A key that is not a String cannot be stored in mode 0, so this returns false
                // without a hash lookup.
                if (key !is String) {
                    return false
                }
                return super.containsKey(key)
            }
            else -> return super.containsKey(key)
        }
    }

    override fun get(key: K): V? {
        when (this.mode) {
            0 -> {
                if (key !is String) {
                    return null
                }
                return super.get(key)
            }
            else -> return super.get(key)
        }
    }

    override fun getOrDefault(key: K, defaultValue: V): V {
        when (this.mode) {
            0 -> {
                if (key !is String) {
                    return defaultValue
                }
                return super.getOrDefault(key, defaultValue)
            }
            else -> return super.getOrDefault(key, defaultValue)
        }
    }

    override fun remove(key: K): V? {
        when (this.mode) {
            0 -> {
                if (key !is String) {
                    return null
                }
                return super.remove(key)
            }
            else -> return super.remove(key)
        }
    }

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        when (this.mode) {
            // For example, putting a ninth entry makes size 9, which is greater than 8, so the
            // eldest entry is dropped and 8 remain.
            0 -> return size > 8
            else -> return size > FFmpegKitConfig.getSessionHistorySize()
        }
    }

    override fun containsValue(value: V): Boolean {
        when (this.mode) {
            0 -> {
                if (value !is List<*>) {
                    return false
                }
                return super.containsValue(value)
            }
            else -> return super.containsValue(value)
        }
    }

    override fun remove(key: K, value: V): Boolean {
        when (this.mode) {
            0 -> {
                if (key !is String) {
                    return false
                }
                // Both key and value must pass their type checks before super is asked to remove
                // the pair.
                if (value !is List<*>) {
                    return false
                }
                return super.remove(key, value)
            }
            else -> return super.remove(key, value)
        }
    }
}
