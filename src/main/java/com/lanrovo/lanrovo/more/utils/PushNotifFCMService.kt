/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. When a message arrives and the
 * notifications setting is on, it builds a tap intent that reopens SplashActivity, sets up a
 * high-importance channel on Android O and later, and posts the message body. A new token is sent
 * to the server with a device id kept in preferences, then saved locally. While the service lives,
 * onCreate watches the user state and, when a signed-in user appears, fetches the current token
 * and sends it the same way; onDestroy cancels that watch.
 */
package com.lanrovo.lanrovo.more.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.content.edit
import app.network2.UserApi
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanrovo.lanrovo.SplashActivity
import com.lanrovo.lanrovo.auth.model.AuthUser
import com.lanrovo.jalvomex.R
import extensions.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import notification.NotifCreator
import org.koin.android.ext.android.inject
import com.lanrovo.lanrovo.more.utils.SettingsProvider
import prefs.AppPreferences.preferences
import timber.log.Timber
import java.util.UUID

class PushNotifFCMService : FirebaseMessagingService() {

    private val apiService by inject<UserApi>()
    private val settingsProvider by inject<SettingsProvider>()
    /**
     * The token refreshes started in onCreate run in this shared scope, not in a scope owned by
     * the service.
     */
    private val coroutineScope by inject<CoroutineScope>()
    /**
     * Holds the user-state collection started in onCreate so onDestroy can cancel it; it is null
     * before onCreate and after onDestroy.
     */
    private var userStateJob: Job? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // runBlocking lets this non-suspending callback wait for the suspending settings read, so
        // the whole handler runs on the calling thread.
        runBlocking {
            // first() reads the current setting value and stops collecting; when it is false,
            // nothing is posted.
            if (!settingsProvider.notificationsEnabled.first()) {
                return@runBlocking
            }

            // A missing notification payload or field becomes an empty string, so a push with no
            // body still posts an empty notification.
            val title = remoteMessage.notification?.title ?: ""
            val message = remoteMessage.notification?.body ?: ""
            // Calling toString on a missing key gives the text "null" rather than a null value.
            val imageUrl = remoteMessage.data["icon"].toString()

            Timber.d("token from title $title")
            Timber.d("token from body $message")
            Timber.d("token from body ${remoteMessage.notification?.icon}")
            Timber.d("==================================")

            Timber.d(remoteMessage.data.toString())
            // The flags clear the existing task and start SplashActivity at its root, carrying the
            // extra set to true.
            val intentClick = Intent(this@PushNotifFCMService, SplashActivity::class.java).apply {
                putExtra("from_notification_click_key", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                //If set, this activity will become the start of a new task on this
                // history stack.
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent
            // and update its extras.
            val pendingIntent =
                PendingIntent.getActivity(this@PushNotifFCMService, 0, intentClick, PendingIntent.FLAG_UPDATE_CURRENT)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.app_name)
                val mChannel = NotificationChannel(
                    "chanal_id", name,
                    NotificationManager.IMPORTANCE_HIGH
                )
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                mChannel.importance = NotificationManager.IMPORTANCE_HIGH
                mChannel.setSound(soundUri, audioAttributes)
                mChannel.enableVibration(true)
                notificationManager.createNotificationChannel(mChannel)
                // Id 0 is fixed, so each new push replaces the one already shown instead of adding
                // another.
                notificationManager.notify(
                    0,
                    NotifCreator().notifCreator(
                        this@PushNotifFCMService,
                        soundUri,
                        pendingIntent,
                        message
                    )
                )
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Before O there are no channels, so the notification is posted directly with the
                // same builder arguments.
                notificationManager.notify(
                    0,
                    NotifCreator().notifCreator(
                        this@PushNotifFCMService,
                        soundUri,
                        pendingIntent,
                        message
                    )
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is stored under fcm_token_key even when the server call fails or is skipped,
        // because sendFCMTokenToServer catches its own errors.
        runBlocking {
            Timber.d("token from firebase $token")
            sendFCMTokenToServer(token)
            preferences.edit {
                putString("fcm_token_key", token)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, and every exception is caught and logged, so callers never see a
     * failure.
     */
    suspend fun sendFCMTokenToServer(token: String) = withContext(Dispatchers.IO) {
        try {
            val newDeviceId = UUID.randomUUID().toString()
            // A device id is made only when none is stored, and it is committed synchronously so
            // the read below sees it.
            if (!preferences.getString("device_uuid", "").isNullOrEmpty()) {
            } else {
                preferences.edit(commit = true) {
                    putString("device_uuid", newDeviceId)
                }
            }
            val deviceId = preferences.getString("device_uuid", "") ?: ""

            Timber.d("deviceId $deviceId")

            // With notifications off, the device id is still created, but the server is not
            // called.
            if (!settingsProvider.notificationsEnabled.first()) {
                return@withContext
            }

            val platform = "Android"
            Timber.d("FCM: $token")

            // Sends the token with the enabled flag set to true, the stored device id and a fixed
            // platform name.
            val response = apiService.updateNotificationToken(token, true, deviceId, platform)
            if (response.isSuccessful) {
                Timber.d("success")
            } else {
                val errorMessage = response.errorMessage()
                Timber.d("message ${errorMessage}")
            }
        } catch (exception: Exception) {
            Timber.d("fail message ${exception.message}")
        }
    }

    /**
     * drop(1) skips the state present when collection starts, and distinctUntilChanged ignores
     * repeats, so only later changes reach the handler.
     */
    override fun onCreate() {
        // Re-sends the FCM token whenever a user signs in after the service has started
        userStateJob = settingsProvider.userState.drop(1).distinctUntilChanged().onEach { authUser ->

            if (authUser is AuthUser) {
                // The token is fetched asynchronously; on success, the callback moves to the
                // shared scope on IO and reuses onNewToken, so the token is both sent and stored.
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { newToken ->
                        coroutineScope.launch(Dispatchers.IO) { onNewToken(newToken) }
                    }
            }
        }.launchIn(coroutineScope)
    }

    override fun onDestroy() {
        // Cancelling stops further collection, but token sends already launched from the callback
        // keep running in the shared scope.
        userStateJob?.cancel()
        userStateJob = null
        super.onDestroy()
    }
}
