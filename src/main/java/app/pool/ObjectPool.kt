package app.pool

import androidx.core.util.Pools

/**
 * Stores objects and provides them on request.
 */
open class ObjectPool<T : Any> : Pools.Pool<T> {

    /**
     * Slots 0 until size hold pooled objects. Every slot from size on is null.
     */
    var size: Int = 0
    val items: Array<Any?>

    /**
     * Create a pool with a max size of 256
     */
    constructor() {
        items = arrayOfNulls(256)
    }

    /**
     * Create a pool with the specified max size. The max size must be > 0.
     */
    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Adds the entry if there is room, without checking whether it is already pooled.
     */
    fun releaseUnchecked(instance: PoolEntry) {
        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    /**
     * The duplicate check is a linear identity scan, O(size) per release. Returns false when the
     * pool is full, and throws if the instance is already pooled.
     */
    override fun release(instance: T): Boolean {
        var found = false
        for (i in 0 until size) {
            if (items[i] === instance) {
                found = true
                break
            }
        }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
            return true
        } else {
            return false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        // Last in, first out. The vacated slot is nulled so the pool keeps no reference to the
        // returned object.
        val size = size
        return if (size > 0) {
            val obj = items[size - 1] as T
            items[size - 1] = null
            this.size = size - 1
            obj
        } else null
    }
}
