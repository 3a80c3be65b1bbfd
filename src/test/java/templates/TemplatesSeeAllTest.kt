package templates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.model.TemplateModel
import backend.LocalBackend
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scope.ScopeHandle
import start.AppRunner
import start.ComposeNodes
import start.runStartSync

/**
 * A category's "see all" on the templates tab leaves the tabs for the category's list, its
 * templates from the backend's search; a tapped one opens its details over that list.
 */
@RunWith(AppRunner::class)
class TemplatesSeeAllTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun seeAllListsTheCategorysTemplates() {
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        // Drawing lays the page out first (a lazy list composes its items when measured); the
        // drawing itself stops at the back arrow's vector, which Robolectric's bitmaps cannot cache.
        val draw = { runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) } }
        val deadline = System.currentTimeMillis() + 20_000
        while ("Winter greetings" !in screen.texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            draw()
            Thread.sleep(20)
        }

        // The last category's (Holidays, id 3) "see all".
        screen.click("See all")
        ComposeNodes.settle()
        screen.until { draw(); "Summer party" in screen.texts() }
        assertTrue("tab" !in screen.describe())
        assertEquals(listOf("Holidays", "Winter greetings", "Summer party"), screen.texts().filter { it in TITLES || it == "Holidays" })

        screen.click("Summer party")
        ComposeNodes.settle()
        screen.until { draw(); "Summer party" in screen.texts() && "Create video" in screen.texts() }
        val list = GlobalContext.get().getScope("3").get<ScopeHandle>()
        assertEquals(listOf(106L, 141L, 107L, 142L), runBlocking { list.flow().first() }.items.map { (it as TemplateModel).id.value })
    }

    private companion object {
        val TITLES = setOf("Clean corporate", "Product launch", "Team portrait", "Story reel", "Quick promo", "Winter greetings", "Summer party")
    }
}
