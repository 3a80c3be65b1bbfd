package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

/**
 * Stand-in for Google Play services' instance ID (a device service that can't be had here): this
 * installation's id and push token, each made once and kept in its own preference file until the
 * token is deleted; a new token is told to the listeners. No message is ever sent to the token.
 */
class FirebaseInstanceId(context: Context) : FirebaseInstanceIdInternal {

    private val store = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = kept("id")

    @Synchronized
    override fun getToken(): String {
        store.getString("token", null)?.let { return it }
        val token = kept("token")
        listeners.forEach { it.onNewToken(token) }
        return token
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        store.edit().remove("token").commit()
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }

    private fun kept(key: String): String =
        store.getString(key, null) ?: UUID.randomUUID().toString().also { store.edit().putString(key, it).commit() }
}
