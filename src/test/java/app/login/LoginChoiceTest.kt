package app.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/**
 * Sign-in's other paths: the sign-in screens open on the login choice (LoginFragment).
 * Google and Facebook ask their stand-ins, which sign in no account (the screen says that
 * something went wrong), there and on the sign-up form; forgot password opens the website's
 * forgot-password page; sign in with email opens the sign-in form.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class LoginChoiceTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theLoginChoiceLeadsToEachWayOfSigningIn() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        until { auth.findViewById<View>(R.id.emailButton) != null }

        auth.findViewById<View>(R.id.googleButton).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }
        ShadowToast.reset()
        auth.findViewById<View>(R.id.facebookLoginButton).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }

        auth.findViewById<View>(R.id.forgotButton).performClick()
        val page = shadowOf(auth).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.videostudio.example/forgot-password", page.dataString)

        // The sign-up form's Google and Facebook: no account, said under the email.
        auth.findViewById<View>(R.id.signUpButton).performClick()
        until { auth.findViewById<View>(R.id.signUpFirstNameET) != null }
        val emailError = auth.findViewById<TextView>(R.id.signUpEmailErrorText)
        auth.findViewById<View>(R.id.googleButton).performClick()
        until { emailError.visibility == View.VISIBLE }
        assertEquals("Something went wrong. Please try again.", emailError.text.toString())

        auth.findViewById<View>(R.id.backButton).performClick()
        until { auth.findViewById<View>(R.id.emailButton) != null }
        auth.findViewById<View>(R.id.emailButton).performClick()
        until { auth.findViewById<View>(R.id.passEditText) != null }
        assertEquals("", LoginPreferences.preferences.getString("login_token_key", ""))
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
