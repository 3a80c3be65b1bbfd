/*
 * Runs one flow across two activities: a plain ComponentActivity composing MainNavigation on the
 * More tab, and the AuthActivity that its Sign in row starts, built here from the recorded intent.
 * After each view action the test waits with until, which idles the main looper so posted work and
 * backend replies can land. The order matters: the account is created first, so the wrong and
 * right password sign-ins afterwards are checked against it. The backend and Koin are set up and
 * torn down per test, so registrations and sessions do not carry over.
 */
package app.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.auth.view.AuthActivity
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppRunner
import start.ComposeNodes

/** Sign up and sign in by email: the More tab's sign-in row opens the sign-in screens (the login choice, then by email); a new account is made from its sign-up form, and signing in stores the session the backend hands out. */
@RunWith(AppRunner::class)
class SignInByEmailTest {
    /**
     * lateinit because start assigns a new backend before each test and tearDown stops that same
     * instance.
     */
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
    @Config(qualifiers = "w360dp-h1200dp")
    fun signInRowOpensSignUpAndSignInWhichStoresTheSession() {
        // The host has no content of its own, so the test composes MainNavigation itself; remember
        // keeps one NavHolder across recompositions, built from the controller, scope and the
        // SessionManager that Koin injects.
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.MORE)
        }
        // The lambda gives ComposeNodes the window's root view to search each time texts or click
        // is called.
        val screen = ComposeNodes { listOf(main.window.decorView) }
        screen.until { "Sign in" in screen.texts() }
        screen.click("Sign in")
        // Robolectric records the intent that the row starts instead of launching it, so the test
        // takes it here and passes it to buildActivity below.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, opened.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, opened).setup().get()
        // The login choice: sign in with email.
        auth.findViewById<View>(R.id.emailButton).performClick()
        // Screen changes in the sign-in screens commit on the main looper, so each new view is
        // polled for before it is touched.
        until { auth.findViewById<View>(R.id.signUpLink) != null }
        auth.findViewById<View>(R.id.signUpLink).performClick()
        until { auth.findViewById<View>(R.id.signUpFirstNameET) != null }
        auth.findViewById<EditText>(R.id.signUpFirstNameET).setText("New")
        auth.findViewById<EditText>(R.id.signUpLastNameET).setText("Person")
        auth.findViewById<EditText>(R.id.signUpEmailET).setText("demo@example.com")
        auth.findViewById<EditText>(R.id.signUpPassET).setText("new-password")
        auth.findViewById<View>(R.id.continueButton).performClick()
        val emailError = auth.findViewById<TextView>(R.id.signUpEmailErrorText)
        until { emailError.visibility == View.VISIBLE } // registered already
        auth.findViewById<EditText>(R.id.signUpEmailET).setText("new@example.com")
        // Editing the email hides the error at once, with no wait, which is why the next submit
        // starts from a clean state.
        assertEquals(View.GONE, emailError.visibility)
        auth.findViewById<View>(R.id.continueButton).performClick()
        // getLatestDialog is null until a dialog has been shown, hence the safe call; the dialog
        // appears only after a successful sign-up.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            "Your account is ready. We sent a confirmation link to new@example.com.",
            dialog.findViewById<TextView>(R.id.dialogSuccessMessage1).text,
        )
        dialog.findViewById<View>(R.id.dialogSuccessOkBtn).performClick()
        auth.findViewById<View>(R.id.backButton).performClick()
        until { auth.findViewById<View>(R.id.emailEditText) != null }
        // An empty token here shows that signing up alone stores no session.
        assertEquals("", LoginPreferences.preferences.getString("login_token_key", ""))

        auth.findViewById<View>(R.id.googleButton).performClick() // the Google sign-in stand-in signs in no account
        until { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }

        val email = auth.findViewById<EditText>(R.id.emailEditText)
        val password = auth.findViewById<EditText>(R.id.passEditText)
        val passwordLabel = auth.findViewById<TextView>(R.id.signInLabelPass)
        email.setText("new@example.com")
        // A wrong password is reported in the password label's own text, and still no token is
        // stored.
        password.setText("not-the-password")
        auth.findViewById<View>(R.id.continueButton).performClick()
        until { passwordLabel.text == "Incorrect email or password." }
        assertEquals("", LoginPreferences.preferences.getString("login_token_key", ""))

        password.setText("new-password")
        // The continue button is enabled again after the refused attempt, so a second submit can
        // go through.
        assertTrue(auth.findViewById<View>(R.id.continueButton).isEnabled)
        auth.findViewById<View>(R.id.continueButton).performClick()
        // A successful sign-in finishes AuthActivity; the token must then be non-blank and the
        // stored user id 2, while 0 is only the default for a missing key.
        until { auth.isFinishing }
        assertTrue(LoginPreferences.preferences.getString("login_token_key", "")!!.isNotBlank())
        assertEquals(2, LoginPreferences.preferences.getInt("login_UserId_key", 0))
        // Back on the first activity, the More tab recomposes from the stored session and shows
        // Sign out.
        screen.until { "Sign out" in screen.texts() }
    }

    /**
     * Polls until done is true, within a 10 s deadline; each pass idles the main looper, then
     * sleeps 20 ms so work on other threads can finish; check throws "timed out" when the deadline
     * passes.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
