package app.logging

import android.util.Log
import logbase.Logger
import loglevel.Level

/**
 * Only mode 0 writes to the Android log under the "[Koin]" tag; every other mode discards all
 * messages.
 */
class AndroidKoinLogger(@JvmField val mode: Int) : Logger() {
    override fun log(level: Level, msg: String) {
        when (mode) {
            // Level is matched by position: debug, info, warning, error, then anything else
            0 -> when (level.ordinal) {
                0 -> Log.d(TAG, msg)
                1 -> Log.i(TAG, msg)
                2 -> Log.w(TAG, msg)
                3 -> Log.e(TAG, msg)
                else -> Log.e(TAG, msg)
            }
            // Any other mode drops the message
            else -> {}
        }
    }

    companion object {
        private const val TAG = "[Koin]"
    }
}
