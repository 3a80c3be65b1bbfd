/*
 * Wraps ObjectPool so that acquire and release run under one private lock, which lets several
 * threads share the pool.
 */
package pool2

import pool.ObjectPool

class SynchronizedObjectPool(capacity: Int) : ObjectPool(capacity) {

    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
