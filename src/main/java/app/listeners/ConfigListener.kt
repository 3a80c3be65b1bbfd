package app.listeners

import android.util.Log
import app.sync3.TaskCompletionHandler
import app.sync3.TemplateCategorySync
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Remote Config's real-time update listener of [TemplateCategorySync] (kind 1): an update is
 * activated, and once it is active the handler of the same kind has the category ids read again.
 */
internal class ConfigListener(
    private val kind: Int,
    private val owner: TemplateCategorySync,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        owner.syncClient.activate().addOnCompleteListener(TaskCompletionHandler(owner, kind))
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w("ConfigListener", "Remote Config update failed", error)
    }
}
