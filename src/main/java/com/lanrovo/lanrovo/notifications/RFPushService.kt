/*
 * Receives Firebase Cloud Messaging callbacks, sending new tokens to TokenRegistrar and incoming
 * messages to MessageHandler. Both helpers are created once, under synchronization, on first use,
 * and each callback blocks its thread with runBlocking until the suspending handler returns.
 */
package com.lanrovo.lanrovo.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.runBlocking

class RFPushService : FirebaseMessagingService() {

    private val lazyTokenRegistrar =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TokenRegistrar(this) }

    private val lazyMessageHandler =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MessageHandler(this) }

    override fun onNewToken(token: String) {
        runBlocking {
            lazyTokenRegistrar.value.handleNewToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking { lazyMessageHandler.value.handle(message) }
    }
}
