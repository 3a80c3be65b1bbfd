package push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import auth.AuthRepository
import backend.LocalBackend
import com.google.firebase.messaging.RemoteMessage
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.SplashActivity
import com.lanrovo.lanrovo.more.utils.PushNotifFCMService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import start.AppRunner

/**
 * Push notifications: the manifest's messaging service (PushNotifFCMService) gets a message
 * as Firebase Cloud Messaging hands it on, shows it, and a tap opens the app through SplashActivity
 * to MainActivity; a new token goes to the backend for the signed-in user.
 */
@RunWith(AppRunner::class)
class PushNotificationTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aMessageShowsAndItsTapOpensTheAppAndTheTokenGoesToTheBackend() {
        // Signed in, the user's settings (MOBILE_PUSH on at the backend) turn notifications on.
        runBlocking { GlobalContext.get().get<AuthRepository>().logIn("demo@example.com", "demo-password") }
        assertTrue(AppPreferences.preferences.getBoolean("me_push_notif_enabled", false))
        val service = Robolectric.buildService(PushNotifFCMService::class.java).create().get()

        service.onMessageReceived(message("Your video is ready"))
        val shown = notifications().single()
        assertEquals("Your video is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Jalvomex", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        shown.contentIntent.send()
        val tap = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("from_notification_click_key", false))

        // The session registers the device's token after a sign-in; a new token takes its place.
        val user = backend.store.find("users", "id", 1)!!
        await { user["notificationTokens"] != null }
        service.onNewToken("token-1")
        val tokens = user["notificationTokens"] as List<*>
        val deviceId = AppPreferences.preferences.getString("device_uuid", "")
        assertEquals(listOf(mapOf("token" to "token-1", "deviceId" to deviceId, "deviceType" to "Android")), tokens)
        assertEquals("token-1", AppPreferences.preferences.getString("fcm_token_key", ""))
    }

    @Test
    fun withNotificationsOffNothingShowsAndTheTokenStaysOnTheDevice() {
        // No user signed in: the push switch is off.
        val service = Robolectric.buildService(PushNotifFCMService::class.java).create().get()
        service.onMessageReceived(message("Your video is ready"))
        assertTrue(notifications().isEmpty())

        service.onNewToken("token-2")
        assertEquals("token-2", AppPreferences.preferences.getString("fcm_token_key", ""))
        assertTrue(AppPreferences.preferences.getString("device_uuid", "")!!.isNotEmpty())
        assertNull(backend.store.find("users", "id", 1)!!["notificationTokens"])
    }

    @Test
    fun aSignInAfterTheServiceStartedSendsTheDevicesToken() {
        Robolectric.buildService(PushNotifFCMService::class.java).create().get()
        runBlocking { GlobalContext.get().get<AuthRepository>().logIn("demo@example.com", "demo-password") }
        // The token is Firebase's (the instance ID's), sent and then kept as a new one is.
        await { AppPreferences.preferences.getString("fcm_token_key", null) != null }
        val token = AppPreferences.preferences.getString("fcm_token_key", null)
        val user = backend.store.find("users", "id", 1)!!
        assertEquals(token, ((user["notificationTokens"] as List<*>).single() as Map<*, *>)["token"])
    }

    private fun await(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A notification message as FCM delivers it to a running app. */
    private fun message(body: String) = RemoteMessage(
        bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Render", "gcm.n.body" to body, "icon" to "ic"),
    )

    private fun notifications(): List<Notification> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications
    }
}
