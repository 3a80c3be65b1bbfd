/*
 * Lazily creates one process-wide FirebaseAnalytics using double-checked locking. The volatile
 * field is read without the lock. Only when it is null is it checked again under the lock, the app
 * holder initialized, and the instance built from its context.
 */
package app.analytics2

import app.dispatch5.AppHolder
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @Volatile
    var instance: FirebaseAnalytics? = null
    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        val holder = instance
        if (holder == null) {
            synchronized(lock) {
                val holder2 = instance
                if (holder2 == null) {
                    val holder3 = AppHolder.getInstance()
                    holder3.ensureInitialized()
                    val analytics = FirebaseAnalytics.getInstance(holder3.context)
                    instance = analytics
                    return analytics
                }
            }
        }
        return instance!!
    }
}
