package templates

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.ListAvailable
import backend.LocalBackend
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import start.AppRunner

/**
 * A template's details opened over a list (here the favorites' scope, as a tapped favorite
 * opens them): they page through that list's templates from the one tapped, and show the swipe
 * tutorial until it has been shown once.
 */
@RunWith(AppRunner::class)
class TemplateDetailsTest {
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

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun details(templateId: Long): TemplatesDetailViewModel {
        val route = SavedStateHandle(mapOf("source" to TemplateDetailScreenSource.FAVORITES, "parentScopeName" to "FavoriteTemplatesScopeName", "templateId" to templateId))
        return GlobalContext.get().get { parametersOf(route) }
    }

    @Test
    fun detailsPageThroughTheListTheyAreOpenedOver() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        backend.store.find("users", "id", 1)!!["favorites"] = mutableListOf<Any?>(101, 103)

        val first = details(103)
        until { first.state.value.templatesListState is ListAvailable }
        assertEquals(listOf(103L, 101L), first.state.value.templatesListState.items.map { (it as app.model.TemplateModel).id.value })
        assertEquals(103L, first.state.value.initialTemplateId)
        assertTrue(first.state.value.showSwipeTutorial)

        // Once the tutorial has been shown, details opened again do not show it.
        AppPreferences.preferences.edit().putBoolean("is_show_swipe_tutorial", false).commit()
        val again = details(101)
        until { again.state.value.initialTemplateId == 101L }
        assertEquals(false, again.state.value.showSwipeTutorial)
    }
}
