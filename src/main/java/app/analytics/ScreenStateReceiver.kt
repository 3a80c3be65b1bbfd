/*
 * Serves one of three roles chosen by constructor: registering a screen event broadcast receiver,
 * driving an ads service connection that sends one request, or holding a name, callback and two
 * flags. registry, receiver and contextOrLock change meaning with the role. In the receiver role,
 * register is idempotent through started and reads config flags that later steer unregister. In
 * the client role, onConnected sends the request once under the lock and then always disconnects.
 */
package app.analytics

import android.content.Context
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Parcel
import app.ads2.AdsConfig
import app.audio.convert.ConvertCallback
import com.google.android.gms.internal.ads.hq0
import com.google.android.gms.internal.ads.jq0
import com.google.android.gms.internal.ads.kq0
import com.google.android.gms.internal.ads.nq0
import com.google.android.gms.internal.ads.tc_2
import com.google.android.gms.internal.ads.vg_2
import com.google.android.gms.internal.ads.wc
import com.google.android.gms.internal.ads.zg_2
import gmscommon.ErrorInfo
import gmsclient.Connection
import gmsclient.ConnectionCallbacks
import gmsclient.OnConnectionFailedListener
import java.util.WeakHashMap

class ScreenStateReceiver : ConnectionCallbacks, OnConnectionFailedListener {
    /**
     * Guards register so the receiver is registered at most once. The third constructor sets it
     * from flag1.
     */
    @JvmField
    var started: Boolean = false

    // Receiver map, ad request or callback, depending on the constructor used
    @JvmField
    val registry: Any

    // Screen receiver, ads client or name, depending on the constructor used
    @JvmField
    val receiver: Any?

    // Context once registered, or the lock guarding the ads client
    @JvmField
    var contextOrLock: Any? = null

    /**
     * In the receiver role it is set during register and picks the unregister path. In the client
     * role it marks the request as already sent.
     */
    @JvmField
    var flag: Boolean = false

    public constructor() {
        started = false
        registry = WeakHashMap<Any, Any>()
        receiver = ScreenEventReceiver(0, this)
    }

    public constructor(context: Context, looper: Looper, request: hq0) {
        // A fresh object used as the lock on which disconnect and onConnected synchronize.
        contextOrLock = Any()
        started = false
        flag = false
        registry = request
        // This instance is passed as both connection and failure callbacks, so onConnected and
        // onConnectionFailed arrive here.
        receiver = kq0(12800000, context, looper, this, this)
    }

    public constructor(context: Context, name: String?, callback: ConvertCallback, flag1: Boolean, flag2: Boolean) {
        contextOrLock = context
        receiver = name
        registry = callback
        started = flag1
        flag = flag2
    }

    @Synchronized
    fun register(context: Context) {
        if (started) {
            return
        }
        // The application context is preferred so the registration is not tied to a short-lived
        // context. The given context is the fallback.
        contextOrLock = context.applicationContext
        if (contextOrLock == null) {
            contextOrLock = context
        }
        zg_2.a(contextOrLock as Context)
        val trackingFlag: vg_2 = zg_2.d4
        val settings = AdsConfig.instance
        // This value is stored and later decides whether unregister touches the platform
        // registration.
        flag = settings.flags.a(trackingFlag) as Boolean
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_ON")
        filter.addAction("android.intent.action.SCREEN_OFF")
        filter.addAction("android.intent.action.USER_PRESENT")
        val exportFlag: vg_2 = zg_2.Cb
        // The three-argument form with flags value 4 is used only when the config flag is on and
        // the SDK is 33 or newer.
        if (settings.flags.a(exportFlag) as Boolean && Build.VERSION.SDK_INT >= 33) {
            (contextOrLock as Context).registerReceiver(receiver as ScreenEventReceiver, filter, 4)
        } else {
            (contextOrLock as Context).registerReceiver(receiver as ScreenEventReceiver, filter)
        }
        // Set last, so a throw from registerReceiver leaves started false and a later call
        // retries.
        started = true
    }

    fun disconnect() {
        // Same lock as onConnected, so a disconnect cannot interleave with a send.
        synchronized(contextOrLock!!) {
            val client: Connection = receiver as kq0
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect()
            }
            Binder.flushPendingCommands()
        }
    }

    @Synchronized
    fun unregister(context: Context, screenReceiver: ScreenEventReceiver) {
        // When flag is true, only the map entry is removed and the platform registration stays.
        if (flag) {
            @Suppress("UNCHECKED_CAST")
            (registry as WeakHashMap<Any, Any>).remove(screenReceiver)
            return
        }
        context.unregisterReceiver(screenReceiver)
    }

    /**
     * Failures and suspensions are ignored.
     */
    override fun onConnectionFailed(result: ErrorInfo) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnected() {
        synchronized(contextOrLock!!) {
            if (!flag) {
                // Set before the send, so any later onConnected does nothing even if this send
                // throws.
                flag = true
                try {
                    val service: tc_2 = (receiver as kq0).t() as nq0
                    val request = jq0(1, (registry as hq0).b())
                    val parcel: Parcel = service.c1()
                    wc.c(parcel, request)
                    service.m2(parcel, 2)
                } catch (e: Exception) {
                    // Failures are ignored; the client is disconnected either way
                } finally {
                    // Runs whether the send succeeded or threw. Re-entering the same lock inside
                    // disconnect does not block because monitors are reentrant.
                    disconnect()
                }
                return
            }
        }
    }
}
