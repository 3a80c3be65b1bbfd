package logging

import timber.log.Timber

/**
 * The app's log line: handed to Timber, whose file tree (planted by LanrovoApp while
 * file_log_enabled is on) writes it into the log files the user can send.
 */
object AppLog {
    /** The one instance, for callers that reach the log through it. */
    @JvmStatic
    val instance: AppLog
        get() = this

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }
}
