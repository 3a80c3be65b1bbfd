/*
 * Builds and returns an object whose kind depends on type, casting the five constructor values to
 * different argument types for each case. Type 0 returns a RegistrationTask wired to one
 * RegistrationStore shared through a weak reference and loaded from a SharedPreferences file.
 * Every other type sends an HTTP request through the RequestData's client, after adding a random
 * id and a User-Agent header, and returns the result of running that request's task.
 */
package app.push

import android.content.Context
import app.ads2.ConfigHolder
import com.google.firebase.messaging.FirebaseMessaging
import editor.core.PrefsLoader
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledThreadPoolExecutor
import android.net.Uri
import config.AppConstants
import api.RequestData
import util.MapUtils
import http.HttpClient

class TaskCallable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val type: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (type) {
            0 -> {
                val context = first as Context
                val executor = second as ScheduledThreadPoolExecutor
                val firebaseMessaging = third as FirebaseMessaging
                val dataStore = fourth as DrawableOwner
                val configHolder = fifth as ConfigHolder

                // Reuses the cached store while it is still reachable, otherwise creates and caches a new one
                val registrationStore = synchronized(RegistrationStore::class.java) {
                    val weakRef = RegistrationStore.instance
                    var store = weakRef?.get() as RegistrationStore?
                    if (store == null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
                        store = RegistrationStore(prefs, executor)
                        // The cache is filled while holding the store's own lock as well as the
                        // class lock.
                        synchronized(store) {
                            store.cache = PrefsLoader.load(prefs, executor)
                        }
                        // Only a weak reference is kept, so once no task holds the store it can be
                        // collected, and the next call builds a new store and reloads it from
                        // preferences.
                        RegistrationStore.instance = WeakReference(store)
                    }
                    store
                }

                RegistrationTask(firebaseMessaging, dataStore, registrationStore, configHolder, context, executor)
            }
            else -> {
                val store = first as RequestData
                val params = second as HashMap<String, Any?>
                val serverUrl = third as Uri
                val endpoint = fourth as String
                val clazz = fifth as Class<Any?>

                val prefs = store.settings
                val appId = prefs.randomId
                // The caller's params map is changed in place, and any existing random_id entry is
                // overwritten.
                params["random_id"] = appId

                val headers = MapUtils.toLinkedMap(AppConstants.defaultHeaders)
                // For example, an osVersion of 13 and an appVersion of 2.1 give "Android 13 v2.1".
                headers["User-Agent"] = "Android ${AppConstants.osVersion} v${AppConstants.appVersion}"

                val client = store.client as HttpClient
                val respond = client.request(serverUrl, endpoint, 1, clazz, params, headers, null).task

                // The request's task runs on the calling thread, and its result becomes this
                // call's return value.
                respond.call()
            }
        }
    }
}
