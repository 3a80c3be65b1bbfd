/*
 * Turns on captchaRequired in the backend's store before any request, then follows the sign-in
 * into CaptchaActivity. That activity is started from the application context, so the
 * application's shadow records its intent, not AuthActivity's. The test builds CaptchaActivity
 * from that intent, waits for it to finish, then waits for the sign-in form to show its error. The
 * request log then shows how many sign-in calls reached the backend.
 */
package app.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.captcha.CaptchaActivity
import backend.LocalBackend
import com.lanrovo.auth.view.AuthActivity
import com.lanrovo.jalvomex.R
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * The captcha: a sign-in the backend answers CAPTCHA_REQUIRED waits in CaptchaInterceptor
 * while CaptchaActivity runs hCaptcha; the challenge fails (the service can't be reached), the
 * screen closes, and the sign-in ends with the backend's 401, said as a refused password.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SignInCaptchaTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aRequiredCaptchaThatFailsEndsTheSignIn() {
        // Set before the activity is built, so the very first sign-in request is answered with the
        // captcha demand.
        backend.store.data["captchaRequired"] = true
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        until { auth.findViewById<View>(R.id.emailButton) != null }
        auth.findViewById<View>(R.id.emailButton).performClick()
        until { auth.findViewById<View>(R.id.passEditText) != null }
        auth.findViewById<EditText>(R.id.emailEditText).setText("demo@example.com")
        auth.findViewById<EditText>(R.id.passEditText).setText("demo-password")
        auth.findViewById<View>(R.id.continueButton).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued while polling; nextStartedActivity then takes it.
        until { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(CaptchaActivity::class.java.name, opened.component!!.className)
        val captcha = Robolectric.buildActivity(CaptchaActivity::class.java, opened).setup().get()
        until { captcha.isFinishing }
        until { auth.findViewById<TextView>(R.id.signInLabelPass).text == "Incorrect email or password." }
        // Exactly one sign-in request reaches the backend: the failed captcha does not send the
        // sign-in a second time.
        assertEquals(listOf("POST /video-api/v1/users/signin-standard"), backend.requests.filter { "signin" in it })
        assertEquals("", LoginPreferences.preferences.getString("login_token_key", ""))
    }

    private fun until(done: () -> Boolean) {
        // This flow gets a 20 s deadline, twice that of the other sign-in tests, because it
        // includes the captcha attempt.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
