/*
 * Runs each acquire and release of the pool under one shared lock, so concurrent callers never run
 * these two at the same time.
 */
package app.filter2

import app.pool.ObjectPool

class SynchronizedPool<T : Any>(
    maxPoolSize: Int,
) : ObjectPool<T>(maxPoolSize) {
    val lock = Any()

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
