/*
 * Delivers a future's outcome to a continuation when run. A cancelled future resumes it through
 * q(null), a failed one resumes it with the ExecutionException's cause, and otherwise the value is
 * resumed as a success. Kind 0 reads the value with FutureUtils.getUninterruptibly, while every
 * other kind loops on get itself.
 */
package util.concurrent

import java.util.concurrent.ExecutionException

class FutureCallbackRunnable<V>(val future: lo.v_2<V>,
                                val continuation: mi0.k<V>,
                                val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (future.isCancelled) {
                continuation.q(null)
            } else {
                try {
                    continuation.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
                } catch (e: ExecutionException) {
                    // The cause is unwrapped, so the continuation receives the original exception
                    // rather than the wrapper.
                    val cause = e.cause!!
                    continuation.resumeWith(Result.failure(cause))
                }
            }
            else -> if (future.isCancelled) {
                continuation.q(null)
            } else {
                // Waits for the result, restoring the interrupt flag once done
                var interrupted = false
                var value: V? = null

                while (true) {
                    try {
                        value = future.get()
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                    } catch (e: ExecutionException) {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                        return
                    } catch (e: Throwable) {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        // Other throwables leave run after the interrupt flag is restored.
                        throw e
                    }
                }

                // The flag is restored only after the loop, so a set flag cannot make the retried
                // get calls throw again.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                @Suppress("UNCHECKED_CAST")
                continuation.resumeWith(Result.success(value as V))
            }
        }
    }
}
