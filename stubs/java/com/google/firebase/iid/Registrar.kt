package com.google.firebase.iid

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal

/**
 * Stand-in for the instance-ID library's component registrar (listed in the manifest as a library's
 * manifest lists it). Firebase Cloud Messaging asks Google Play services' instance-ID service for
 * the device's push token, and a device service can't be had here: FirebaseMessaging, which takes
 * an instance ID where one is registered, gets the [FirebaseInstanceId] stand-in.
 */
class Registrar : ComponentRegistrar {

    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { FirebaseInstanceId(it.get(Context::class.java)) }
            .build()
    )
}
