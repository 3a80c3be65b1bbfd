package favorites

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.di10.RepositoryHolder
import app.di10.cleanFavoritesTemplates
import app.di10.insertFavoriteTemplatesIds
import app.model.TemplateModelId
import app.more.MoreItem
import app.navigation.actions.GlobalEvent
import app.navigation.actions.HandleMoreScreenActions
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.OpenTemplateItemClick
import app.navigation.actions.ScreenEvent
import app.navigation3.TopLevelDestinationContent
import app.network.templates.TemplateApi
import backend.LocalBackend
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.runBlocking
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes

/**
 * The favorites tab's page: signed out it asks to sign in; signed in it shows the user's
 * favorite templates from the backend, newest first, follows the favorite ids the sync stores after
 * a favorite is added or removed, and a tapped favorite opens its details over the favorites.
 */
@RunWith(AppRunner::class)
class FavoritesTabTest {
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

    /** Draws the screen, which lays it out first (a lazy grid composes its items when it is measured). */
    private fun layout(root: View) {
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** Runs the main looper and lays out until [done] holds; the backend's answers come from other threads. */
    private fun ComposeNodes.waitFor(root: View, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            layout(root)
            Thread.sleep(20)
        }
        assertTrue("shown: ${texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun thePageShowsTheSignedInUsersFavorites() {
        val sent = mutableListOf<ScreenEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TopLevelDestinationContent(TopLevelDestination.FAVORITES, NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.FAVORITES, false), mutableStateOf(false), { sent += it }, { _: GlobalEvent -> }, {})
        }
        val screen = ComposeNodes { listOf(activity.window.decorView) }
        screen.until { "Favorite sign in" in screen.texts() }
        screen.click("Sign in")
        assertEquals(listOf(HandleMoreScreenActions(MoreItem.SIGN_IN)), sent)

        // Signed in: the user's favorite on the backend.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        screen.waitFor(activity.window.decorView) { "Product launch" in screen.texts() }
        assertFalse("Favorite sign in" in screen.texts())

        // Two more templates are made favorites: the backend stores them and the sync stores their ids.
        val koin = GlobalContext.get()
        val api = koin.get<TemplateApi>()
        val store = koin.get<RepositoryHolder>()
        runBlocking {
            assertTrue(api.addFavoriteTemplate(101).isSuccessful)
            assertTrue(api.addFavoriteTemplate(103).isSuccessful)
            store.insertFavoriteTemplatesIds(api.getFavoriteTemplateIds().body()!!.data)
        }
        screen.waitFor(activity.window.decorView) { "Clean corporate" in screen.texts() }
        val titles = listOf("Team portrait", "Clean corporate", "Product launch")
        assertEquals(titles, screen.texts().filter { it in titles })

        screen.click("Clean corporate")
        assertEquals(OpenTemplateItemClick(TemplateDetailScreenSource.FAVORITES, "FavoriteTemplatesScopeName", TemplateModelId(101), null), sent.last())

        // One is removed again.
        runBlocking {
            assertTrue(api.removeFavoriteTemplate(103).isSuccessful)
            store.cleanFavoritesTemplates()
            store.insertFavoriteTemplatesIds(api.getFavoriteTemplateIds().body()!!.data)
        }
        screen.waitFor(activity.window.decorView) { "Team portrait" !in screen.texts() && "Clean corporate" in screen.texts() }
        assertEquals(listOf("Clean corporate", "Product launch"), screen.texts().filter { it in titles })
        assertEquals(listOf(102, 101), (backend.store.find("users", "id", 1)!!["favorites"] as List<*>).map { (it as Number).toInt() })
        // The tap's ripple runs to its end: a frame still pending when a test ends stalls the next
        // test's recompositions (the main thread's Compose dispatcher outlives the test).
        ComposeNodes.settle()
    }
}
