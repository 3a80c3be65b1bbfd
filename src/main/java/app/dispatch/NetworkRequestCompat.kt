/*
 * Wraps an optional NetworkRequest so that it is compared, hashed and printed by the wrapped
 * value, and exposes a log tag built through WorkLogger.
 */
package app.dispatch

import android.net.NetworkRequest
import logging.WorkLogger

/**
 * Two instances are equal exactly when their wrapped requests are equal, including when both are
 * null.
 */
class NetworkRequestCompat(wrapped: NetworkRequest?) {
    val wrapped: Any? = wrapped

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkRequestCompat) {
            return false
        }
        val k1 = other as NetworkRequestCompat
        if (wrapped != k1.wrapped) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null request hashes to 0, which stays consistent with equals treating two null
        // requests as equal.
        val a = this.wrapped ?: return 0
        return a.hashCode()
    }

    override fun toString(): String {
        return "NetworkRequestCompat(wrapped=" + this.wrapped + ')'
    }

    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("NetworkRequestCompat")
    }
}
