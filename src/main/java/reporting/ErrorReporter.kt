package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The app's non-fatal error report: the error goes to the log and to Crashlytics (which keeps it
 * until it can send it).
 */
class ErrorReporter private constructor() {
    fun report(error: Throwable) {
        Timber.e(error)
        runCatching { FirebaseCrashlytics.getInstance().recordException(error) }
    }

    fun record(error: Throwable) = report(error)

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
