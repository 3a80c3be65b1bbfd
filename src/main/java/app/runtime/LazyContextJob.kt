/*
 * Builds a coroutine context lazily on first access, made of the given context, a child Job of its
 * Job and an optional session element, and cancels it when released. cachedContext holds one of
 * three states: null (not built yet), EMPTY (released before being built), or the built context.
 * The getter reads the volatile field without locking and takes the lock only to build. release
 * takes the same lock, so a release and a first build cannot interleave. A scope released before
 * first access still gets a context, but its Job is already cancelled.
 */
package app.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.theme.SessionContextElement

class LazyContextJob(val context: CoroutineContext) : CoroutineScope, JobReleaser {

    override val coroutineContext: CoroutineContext
        get() {
            var current = cachedContext
            // Fast path: an already built context is returned without locking.
            if (current == null || current === EMPTY) {

                // The session element is looked up before taking the lock, so a SessionContextJob
                // built here is discarded if another thread publishes a context first.
                val sessionContextElement = context[SessionContextElement.Key] as SessionContextElement?

                val sessionContext: CoroutineContext =
                    if (sessionContextElement != null) SessionContextJob(sessionContextElement, this)
                    else EmptyCoroutineContext

                synchronized(lock) {
                    // Re-read under the lock, because another thread may have built the context
                    // since the unlocked read.
                    current = cachedContext
                    if (current == null) {
                        val parentJob = context[Job]
                        current = context + Job(parentJob) + EmptyCoroutineContext + sessionContext
                    } else if (current === EMPTY) {
                        val parentJob = context[Job]
                        val job = Job(parentJob)
                        // A release came first, so the new Job is cancelled before use, and work
                        // launched in this context is cancelled at once.
                        job.cancel(ScopeCancelledException(0))
                        current = context + job + EmptyCoroutineContext + sessionContext
                    }
                    cachedContext = current
                }
            }

            return current!!
        }

    @Volatile
    var cachedContext: CoroutineContext? = null

    val lock: LazyContextJob = this

    fun release() {

        synchronized(lock) {
            val current = cachedContext
            // Released before first access: only EMPTY is recorded, and the getter later turns it
            // into a cancelled context.
            if (current == null) {
                cachedContext = EMPTY
            } else {
                current.cancel(ScopeCancelledException(0))
            }
        }
    }

    override fun onCancel() {
        release()
    }

    override fun onComplete() {
        release()
    }

    override fun onStart() {}

    companion object {

        /** Marks a scope that was released before its context was created. */
        @JvmField
        val EMPTY = CancelledContext()
    }

}
