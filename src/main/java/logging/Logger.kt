package logging

import timber.log.Timber

/** The editor's debug log: lines and errors handed to Timber (see AppLog). */
object Logger {
    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun error(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun e(error: Throwable) = Timber.e(error)
}
