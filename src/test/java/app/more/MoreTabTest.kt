/*
 * Tests the More tab at three depths. The first composes only the tab content and collects the
 * events it sends into a list. The second composes the full MainNavigation, where rows start
 * activities that Robolectric records. The third calls MoreReducer directly, where handleWith
 * takes a state and an event and returns the new state paired with an action. The session is set
 * through the LoginPreferences keys login_token_key and login_UserId_key, and the screens
 * recompose when they change. ComposeNodes searches the activity's window and the newest dialog's
 * window, so rows and confirmation buttons can both be found.
 */
package app.more

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import app.navigation.actions.GlobalEvent
import app.navigation.actions.HandleMoreScreenActions
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.ScreenEvent
import app.navigation3.TopLevelDestinationContent
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.myprofile.ui.ChangeEnvironmentActivity
import com.lanrovo.myprofile.ui.ChangeLocaleActivity
import com.lanrovo.myprofile.ui.WebViewsActivity
import login.LoginPreferences
import more.screen.MoreScreenAction
import moremenu.MenuSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.AppRunner
import start.ComposeNodes

/** The More tab: its rows follow the session, a tapped row opens its screen through the tabs' reducer, sign out is asked first and ends the session. */
@RunWith(AppRunner::class)
class MoreTabTest {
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
    fun rowsFollowTheSessionAndGoToTheTabs() {
        // Collects what the content sends instead of navigating, so each click can be checked as
        // an event.
        val sent = mutableListOf<ScreenEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Arguments by position: the MORE destination, a suite state with every destination
            // and MORE selected, a false flag, the event sink, and two handlers that do nothing.
            TopLevelDestinationContent(TopLevelDestination.MORE, NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.MORE, false), mutableStateOf(false), { sent += it }, { _: GlobalEvent -> }, {})
        }
        // listOfNotNull drops the dialog entry while no dialog has been shown.
        val screen = ComposeNodes { listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        screen.until { "Sign in" in screen.texts() }
        assertFalse("Sign out" in screen.texts())
        screen.click("Help and support")
        screen.click("Sign in")
        // Standalone, a row only sends HandleMoreScreenActions for its item, in the order of the
        // clicks.
        assertEquals(listOf(HandleMoreScreenActions(MoreItem.HELP_AND_SUPPORT), HandleMoreScreenActions(MoreItem.SIGN_IN)), sent)

        // Writing the token and user id straight into the preferences signs the screen in with no
        // sign-in flow; commit writes synchronously before the poll.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        screen.until { "Sign out" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("My account", "My subscriptions", "About")))
        assertFalse("Sign in" in screen.texts())

        val version = screen.texts().single { it.startsWith("Studioapp") }
        // The single row whose text starts with "Studioapp" must exist and be unique, or single
        // throws; three taps on it start ChangeEnvironmentActivity.
        repeat(3) { screen.click(version) }
        assertEquals(ChangeEnvironmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun rowsOpenTheirScreensFromTheMainScreen() {
        // The session is stored before composing, so the first composition already shows the
        // signed-in rows.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.MORE)
        }
        val screen = ComposeNodes { listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        screen.until { "Sign out" in screen.texts() }

        screen.click("About")
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewsActivity::class.java.name, about.component!!.className)
        assertEquals("About", about.getStringExtra("more_page_key"))
        // This and the later sleeps keep clicks at least 300 ms apart, so each click's effect is
        // kept.
        Thread.sleep(300)
        screen.click("Contact us") // the contact page in the app's language, in the browser (SupportContactAction)
        val contact = shadowOf(activity).nextStartedActivity
        // Action and URL are compared together as one pair.
        assertEquals(Intent.ACTION_VIEW to "https://www.company.example/contact-us", contact.action to contact.dataString)
        Thread.sleep(300) // effects closer than 300 ms to the previous one are dropped
        screen.click("Change language")
        assertEquals(ChangeLocaleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        Thread.sleep(300)
        // The first "Sign out" is the row; the second, after the confirmation appears, is the
        // dialog's button, found because the dialog's window is searched too.
        screen.click("Sign out")
        screen.until { "Sign out confirmation" in screen.texts() }
        Thread.sleep(300)
        screen.click("Sign out")
        screen.until { "Sign in" in screen.texts() }
        // Confirming clears the stored token, and the tab returns to Sign in.
        assertEquals("", LoginPreferences.preferences.getString("login_token_key", ""))
    }

    @Test
    fun sectionsFollowTheSignInAndSignOutIsAskedFirst() {
        // The reducer runs with no UI; .first of each result is the new state and .second the
        // action.
        val reducer = MoreReducer()
        val signedOut = reducer.handleWith(MoreScreenState.EMPTY, OnSignEvent(false, false)).first
        // Signed out, starting from EMPTY, gives the SING_IN and GENERAL sections.
        assertEquals(listOf(MenuSection.SING_IN, MenuSection.GENERAL), signedOut.list)
        assertEquals(
            listOf(MenuSection.SUB_USER_ACCOUNT, MenuSection.GENERAL, MenuSection.SIGN_OUT),
            reducer.handleWith(signedOut, OnSignEvent(true, true)).first.list,
        )
        // Tapping SIGN_OUT yields a SignOutRequest rather than signing out; other items come back
        // as more.screen.MoreItemClick, a different type from the local MoreItemClick of the same
        // name, and SignOutConfirmed yields Cancel.
        assertEquals(MoreScreenAction.SignOutRequest, reducer.handleWith(signedOut, MoreItemClick(MoreItem.SIGN_OUT)).second)
        assertEquals(more.screen.MoreItemClick(MoreItem.ABOUT), reducer.handleWith(signedOut, MoreItemClick(MoreItem.ABOUT)).second)
        assertEquals(MoreScreenAction.Cancel, reducer.handleWith(signedOut, SignOutConfirmed).second)
    }
}
