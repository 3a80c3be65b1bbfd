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
 * From the templates tab, a tapped template leaves the tabs for the templates' route, which
 * opens at the template's details over its category's list (the scope named by the category's id);
 * back returns to the tabs.
 */
@RunWith(AppRunner::class)
class TemplatesTabDetailsTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aTappedTemplateOpensItsDetailsOverItsCategory() {
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        val deadline = System.currentTimeMillis() + 20_000
        while ("Clean corporate" !in screen.texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drawing lays the page out, and the lazy rows compose their items when measured; the
            // drawing itself stops at the search's icons (Robolectric makes no bitmap for a vector).
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(20)
        }

        screen.click("Clean corporate")
        ComposeNodes.settle()
        screen.until { "tab" !in screen.describe() }
        val category = GlobalContext.get().getScope("1").get<ScopeHandle>()
        assertEquals(listOf(101L, 102L, 103L), runBlocking { category.flow().first() }.items.map { (it as TemplateModel).id.value })

        main.onBackPressedDispatcher.onBackPressed()
        ComposeNodes.settle()
        assertEquals(5, screen.describe().count { it.startsWith("tab") })
    }
}
