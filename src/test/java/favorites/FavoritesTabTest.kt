package favorites

import android.os.Looper
import app.di10.RepositoryHolder
import app.di10.cleanFavoritesTemplates
import app.di10.insertFavoriteTemplatesIds
import app.model.ListAvailable
import app.model.ListEmptyState
import app.network.templates.TemplateApi
import backend.LocalBackend
import java.util.concurrent.TimeUnit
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
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * Job 9, the favorites tab: signed out it asks to sign in and lists nothing; signed in it lists the
 * user's favorite templates from the backend, newest first, and follows the favorite ids the sync
 * stores after a favorite is added or removed.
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

    private fun until(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTabListsTheSignedInUsersFavorites() {
        val koin = GlobalContext.get()
        val tab = koin.get<FavoritesViewModel>()
        until { tab.state.value.templatesListState == ListEmptyState.INSTANCE }
        assertFalse(tab.state.value.isSigned)

        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        until { tab.state.value.isSigned && tab.state.value.templatesListState is ListAvailable }
        fun shown() = (tab.state.value.templatesListState as ListAvailable).templates.map { it.id.value }
        // The user's favorite on the backend.
        assertEquals(listOf(102L), shown())

        // Two more templates are made favorites: the backend stores them and the sync stores their ids.
        val api = koin.get<TemplateApi>()
        val store = koin.get<RepositoryHolder>()
        runBlocking {
            assertTrue(api.addFavoriteTemplate(101).isSuccessful)
            assertTrue(api.addFavoriteTemplate(103).isSuccessful)
            store.insertFavoriteTemplatesIds(api.getFavoriteTemplateIds().body()!!.data)
        }
        until { (tab.state.value.templatesListState as? ListAvailable)?.templates?.size == 3 }
        assertEquals(listOf(103L, 101L, 102L), shown())
        val list = tab.state.value.templatesListState as ListAvailable
        assertEquals("Clean corporate", list.templates[1].title)
        assertTrue(list.templates.all { it.favorite == true })
        assertFalse(list.hasMore)

        // One is removed again.
        runBlocking {
            assertTrue(api.removeFavoriteTemplate(103).isSuccessful)
            store.cleanFavoritesTemplates()
            store.insertFavoriteTemplatesIds(api.getFavoriteTemplateIds().body()!!.data)
        }
        until { (tab.state.value.templatesListState as? ListAvailable)?.templates?.size == 2 }
        assertEquals(listOf(101L, 102L), shown())
        assertEquals(listOf(102, 101), (backend.store.find("users", "id", 1)!!["favorites"] as List<*>).map { (it as Number).toInt() })
    }
}
