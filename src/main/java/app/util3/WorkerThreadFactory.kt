/*
 * Names each new thread with a prefix chosen by the daemon flag and a per-factory counter.
 */
package app.util3

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(
    private val daemon: Boolean
) : ThreadFactory {
    private val threadCount = AtomicInteger(0)
    override fun newThread(runnable: Runnable): Thread {
        val threadCount = if (daemon) "WM.task-" else "androidx.work-"
        // incrementAndGet numbers threads from 1, for example "androidx.work-1", and keeps the
        // numbers distinct when threads are created concurrently.
        return Thread(runnable, threadCount + this.threadCount.incrementAndGet())
    }
}
