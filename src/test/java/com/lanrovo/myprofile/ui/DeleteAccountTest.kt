package com.lanrovo.myprofile.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import auth.AuthRepository
import backend.BackendStore
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.redwood.templates.compose.RedwoodMainComposeUiFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes

/**
 * Delete account: signed in, the account page's delete row opens the reason page
 * (DeleteAccountReasonFragment on nav_delete_account) with the backend's reasons; a reason and
 * "send verification code" open the verification page, which has the backend mail a code
 * (v1/users/deletion-token); the code deletes the account (DELETE v1/users), which signs the user
 * out and opens the main screen anew.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
// The deletion last: what its signing out leaves running does not reach the other case's start.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DeleteAccountTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theCodeDeletesTheAccountAndSignsOut() {
        val main = openDeletion()
        val firstMain = mainFragments(main)
        val reasons = until(main) { main.find<RecyclerView>(R.id.recyclerview)?.takeIf { it.childCount == 5 } }
        assertEquals("Something else", reasons.rowText(4))
        // The one written in: its text goes on to the verification page.
        reasons.getChildAt(4).performClick()
        idle()
        assertTrue(main.find<View>(R.id.reasonInput)!!.isShown)
        main.find<EditText>(R.id.otherInput)!!.setText("Moving on")
        main.find<View>(R.id.sendVerificationCode)!!.performClick()

        val code = until(main) { codes().singleOrNull() }
        until(main) { main.find<TextView>(R.id.emailText)?.text?.toString()?.takeIf { it == "demo@example.com" } }
        typeCode(main, code)
        main.find<View>(R.id.submitButton)!!.performClick()

        until(main) { if (LoginPreferences.preferences.getString("login_token_key", "").isNullOrEmpty()) true else null }
        until(main) { main.find<View>(R.id.recyclerview)?.let { null } ?: true }
        // The main screen anew, signed out: the More tab offers to sign in.
        val fragments = mainFragments(main)
        assertTrue(fragments.single() is RedwoodMainComposeUiFragment)
        assertFalse(fragments.single() in firstMain)
        assertNull(backend.store.find("users", "id", 1))
        assertEquals(mapOf("userId" to 1L, "reasonId" to 5L, "message" to "Moving on"), backend.store.list("deletions").single().let { normalise(it) })
    }

    @Test
    fun aWrongCodeIsSaidAndResendWaitsAMinute() {
        val main = openDeletion()
        val reasons = until(main) { main.find<RecyclerView>(R.id.recyclerview)?.takeIf { it.childCount == 5 } }
        reasons.getChildAt(1).performClick()
        idle()
        main.find<View>(R.id.sendVerificationCode)!!.performClick()
        val code = until(main) { codes().singleOrNull() }

        // A wrong code: the account stays, the page says so and marks the digits.
        typeCode(main, if (code == "123456") "654321" else "123456")
        main.find<View>(R.id.submitButton)!!.performClick()
        until(main) { main.find<View>(R.id.errorMessage)?.takeIf { it.isShown } }
        assertNotNull(backend.store.find("users", "id", 1))
        assertFalse(LoginPreferences.preferences.getString("login_token_key", "").isNullOrEmpty())

        // Resend counts its minute down; a resend sends a new code and waits a minute again.
        val resend = main.find<TextView>(R.id.resendButton)!!
        assertTrue(resend.text.toString().startsWith("Resend code in 00:"))
        resend.performClick()
        until(main) { codes().takeIf { it.size == 2 } }
        assertFalse(resend.isEnabled)
        assertTrue(main.find<EditText>(R.id.digitOne)!!.text.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("Resend code in 00:30", resend.text.toString())
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertEquals("Resend code in 00:05", resend.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("Resend", resend.text.toString())
        assertTrue(resend.isEnabled)
    }

    private fun openDeletion(): MainActivity {
        runBlocking { GlobalContext.get().get<AuthRepository>().logIn("demo@example.com", "demo-password") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        // The pages' rows are composed as their lists are laid out; a tap the bar was not yet ready for is made again,
        // once the page scrolled to its end (a tap at each pass would start the scroll anew).
        until(main) { if ("My account" in screen.texts()) true else null.also { screen.clickTab(TopLevelDestination.MORE.ordinal); ComposeNodes.settle() } }
        screen.click("My account")
        until(main) { if ("Delete account" in screen.texts()) true else null }
        screen.click("Delete account")
        ComposeNodes.settle()
        return main
    }

    /** The fragments of MainActivity's navigation host (nav_main). */
    private fun mainFragments(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.toList()

    private fun codes(): List<String> = backend.store.map("deletionTokens").filterValues { BackendStore.same(it, 1) }.keys.map { it.toString() }

    private fun typeCode(main: MainActivity, code: String) {
        val digits = listOf(R.id.digitOne, R.id.digitTwo, R.id.digitThree, R.id.digitFour, R.id.digitFive, R.id.digitSix)
        // "Delete account" is enabled once the six digits are typed.
        val submit = main.find<View>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)
        for ((index, id) in digits.withIndex()) main.find<EditText>(id)!!.setText(code[index].toString())
        idle()
        assertTrue(submit.isEnabled)
    }

    private fun normalise(entry: Any?): Map<String, Any?> =
        (entry as Map<*, *>).entries.associate { (k, v) -> k.toString() to ((v as? Number)?.toLong() ?: v?.toString()) }

    private fun RecyclerView.rowText(index: Int): String = (getChildAt(index) as ViewGroup).findViewById<TextView>(R.id.reason_text).text.toString()

    private fun <T : View> MainActivity.find(id: Int): T? = window.decorView.findViewById<T>(id)

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the backend's answers) until [value] gives something. */
    private fun <T> until(main: MainActivity, value: () -> T?): T {
        repeat(1000) {
            idle()
            composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
            // At the screen's size: a window caught between layouts (0x0) would otherwise be laid out at 0x0 for good, its lists composing their first row alone.
            val screenSize = main.resources.displayMetrics
            main.window.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(screenSize.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenSize.heightPixels, View.MeasureSpec.EXACTLY)); it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("not reached; shown: ${ComposeNodes { listOf(main.window.decorView) }.texts()}, calls: ${backend.requests}")
    }
}
