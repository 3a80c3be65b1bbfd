package app.util2

/**
 * A file about to be uploaded, as far as the storage check needs it: its size in bytes.
 */
interface SuspendContinuation {
    fun size(): Long
}
