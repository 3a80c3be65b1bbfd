/*
 * Holds a lock and two collections in one of two shapes. The sized constructor uses a
 * ReentrantLock with a long array and a boolean array of that size. The no-argument constructor
 * uses a LockObject with a LinkedHashMap and a LinkedHashSet, both of which keep insertion order.
 * The fields are typed Object, so callers must cast them to the shape that was built.
 */
package app.templates2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import locks.LockObject;

import app.common.text.HashUtil;

public final class InvalidationHolder
{
    public final Object counts;
    public final Object lock;
    public volatile boolean closed;
    public final Object flags;

    public InvalidationHolder(
            int size)
    {
        this.lock = new ReentrantLock();
        this.counts = new long[size];
        flags = new boolean[size];
    }

    public InvalidationHolder()
    {
        this.lock = new LockObject();
        this.counts = new LinkedHashMap();
        this.flags = new LinkedHashSet();
    }

    /**
     * Null is ignored; an exception from close is rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable)
    {
        if (closeable != null)
        {
            try
            {
                HashUtil.close(closeable);
                return;
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
