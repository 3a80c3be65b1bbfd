package app.account

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import auth.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import start.AppRunner
import start.ComposeNodes

/**
 * My account: signed in (the app's sign-in at the backend stand-in), the More tab's my-account row opens the account page with the
 * user's name and email, and a switch sets its setting on the account; its edit button opens the edit-name page, whose save renames the user on
 * the backend, and the account page shows the new name; its password row opens the change-password
 * page, which changes the password only with the current one; its visibility row the page that
 * sets the default visibility of the user's videos.
 */
@RunWith(AppRunner::class)
class MyAccountTest {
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
    fun accountPageShowsTheUserAndEditNameRenamesIt() {
        val screen = openMyAccount()
        assertTrue("demo@example.com" in screen.texts())

        // The allow-featuring switch (the page's last) sends the setting to the account.
        val featuring = screen.nodes().last { SemanticsProperties.ToggleableState in it.config }
        featuring.config[SemanticsActions.OnClick].action!!.invoke()
        screen.until { backend.store.find("users", "id", 1)!!["publicShare"] == true }

        screen.click("Edit")
        screen.until { "Save" in screen.texts() }
        type(screen, "First name", "Dana")
        type(screen, "Last name", "Smith")
        screen.click("Save")
        screen.until { "Dana Smith" in screen.texts() }
        val user = backend.store.find("users", "id", 1)!!
        assertEquals(listOf("Dana", "Smith"), listOf(user["firstName"], user["lastName"]))
        assertTrue("My account" in screen.texts()) // the saved page closed, back on the account page
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun changePasswordAsksForTheCurrentOne() {
        val screen = openMyAccount()
        screen.click("Password")
        screen.until { "Repeat password" in screen.texts() }
        type(screen, "Current", "not-the-password")
        type(screen, "New password", "another-password")
        type(screen, "Repeat password", "another-password")
        screen.click("Save")
        screen.until { ShadowToast.getTextOfLatestToast() == "Password change wrong" }
        val user = backend.store.find("users", "id", 1)!!
        assertEquals("demo-password", user["password"])

        Thread.sleep(300) // effects closer than 300 ms to the previous one are dropped
        type(screen, "Current", "demo-password")
        screen.click("Save")
        screen.until { ShadowToast.getTextOfLatestToast() == "Password changed" }
        assertEquals("another-password", user["password"])
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun defaultVisibilityIsSetOnTheAccount() {
        val screen = openMyAccount()
        screen.click("Profile visibility")
        screen.until { "Change visibility unlisted" in screen.texts() }
        screen.click("Change visibility unlisted")
        val user = backend.store.find("users", "id", 1)!!
        screen.until { user["privacy"] == "unlisted" && AppPreferences.preferences.getString("me_privacy", "") == "unlisted" }
    }

    private fun openMyAccount(): ComposeNodes {
        runBlocking { GlobalContext.get().get<AuthRepository>().logIn("demo@example.com", "demo-password") }
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.MORE)
        }
        val screen = ComposeNodes { listOf(main.window.decorView) }
        screen.until { "My account" in screen.texts() }
        screen.click("My account")
        screen.until { "Demo User" in screen.texts() }
        return screen
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(screen: ComposeNodes, label: String, value: String) {
        val field = screen.nodes().first {
            SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ComposeNodes.idle()
    }
}
