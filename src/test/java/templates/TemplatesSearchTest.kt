package templates

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.model.TemplateModel
import app.network2.RecentSearchRepository
import backend.LocalBackend
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import scope.ScopeHandle
import start.AppRunner
import start.ComposeNodes
import start.runStartSync

/**
 * A word typed in the templates tab's search shows the templates the backend's search finds
 * for it; sending the search keeps it among the recent searches, which show (with the popular ones)
 * while no text is typed; a template found opens its details over the results.
 */
@RunWith(AppRunner::class)
class TemplatesSearchTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aWordShowsTheTemplatesFound() {
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        // Drawing lays the page out first (a lazy list composes its items when measured); the
        // drawing itself stops at the icons' vectors, which Robolectric's bitmaps cannot cache.
        val draw = { runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) } }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        ComposeNodes.settle()

        val field = { screen.nodes().first { SemanticsActions.SetText in it.config } }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("party"))
        ComposeNodes.settle()
        screen.until { draw(); "Summer party" in screen.texts() }
        assertEquals(listOf("Summer party"), screen.texts().filter { it in TITLES })

        // Sending the search searches again and keeps the word among the recent searches.
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        ComposeNodes.settle()
        // The recent searches are stored on a background thread.
        val recent = { runBlocking { GlobalContext.get().get<RecentSearchRepository>().searchesObserver.first() } }
        screen.until { recent().isNotEmpty() }
        assertEquals(listOf("party"), recent())

        // No text shows the history: the recent search, then the popular ones; a recent one searches again.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        ComposeNodes.settle()
        screen.until { draw(); screen.texts().containsAll(listOf("Recent searches", "party", "Birthday")) }
        screen.click("party")
        ComposeNodes.settle()
        screen.until { draw(); "Summer party" in screen.texts() }
        screen.click("Summer party")
        ComposeNodes.settle()
        screen.until { draw(); "Summer party" in screen.texts() && "Create video" in screen.texts() }
        val results = GlobalContext.get().getScope("SearchTemplatesScopeName").get<ScopeHandle>()
        assertEquals(listOf(107L), runBlocking { results.flow().first() }.items.map { (it as TemplateModel).id.value })
    }

    private companion object {
        val TITLES = setOf("Clean corporate", "Product launch", "Team portrait", "Story reel", "Quick promo", "Winter greetings", "Summer party")
    }
}
