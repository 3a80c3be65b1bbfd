package logging

import android.util.Log
import java.util.logging.Level
import java.util.logging.Logger
import timber.log.Timber

/**
 * A Timber tree that writes every log call to the file logger at [path].
 */
class FileLoggingTree(
    val logger: Logger,
    val path: String,
    val config: FileLogConfig,
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE, Log.DEBUG -> Level.FINE
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARNING
            else -> Level.SEVERE
        }
        logger.log(level, if (tag == null) message else "$tag: $message", t)
    }
}
