/*
 * A process-wide holder for pingback state and the shared context and preferences. Its lateinit
 * fields throw if read before they are assigned.
 */
package app.pingback

import android.content.Context
import android.content.SharedPreferences
import collector.PingbackCollector
import java.util.HashMap

object PingbackHolder {

    var values = HashMap<Any, Any>()

    lateinit var pingbackCollector: PingbackCollector
    lateinit var appContext: Context
    lateinit var preferences: SharedPreferences
}
