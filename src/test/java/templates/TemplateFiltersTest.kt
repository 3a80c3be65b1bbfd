/*
 * Runs the start sync, opens the main screen and switches to the TEMPLATES tab. It then opens the
 * filters sheet through the search field, picks 9:16 and applies it. Finally it searches "o" and
 * compares the titles on screen with the portrait subset. Each step calls ComposeNodes.settle()
 * before reading state, and the asynchronous results are polled with screen.until.
 */
package templates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.filters.FilterStore
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes
import start.runStartSync

/**
 * The templates' filters: the TEMPLATES tab's search field opens the filters' sheet
 * (TemplateFiltersFragment); an aspect ratio chosen and applied filters the search (the backend's
 * search by aspect ratio), and the field marks it filtered.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TemplateFiltersTest {
    /**
     * A field initializer runs once for each test instance that JUnit creates, so every test
     * method gets its own backend.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        // Koin is stopped here so the next test's application can start it again.
        stopKoin()
        backend.stop()
    }

    @Test
    fun anAspectRatioAppliedFiltersTheSearch() {
        val (main, screen) = openTemplates()
        val sheet = openFilters(main, screen)
        val apply = sheet.requireViewById<TextView>(R.id.apply_btn)
        // Nothing chosen yet: the sheet's filter is the one applied, so apply is off.
        assertFalse(apply.isEnabled)
        // Choosing 9:16 makes the sheet's filter differ from the one applied, which turns apply
        // on.
        sheet.requireViewById<View>(R.id.aspect_ratio_9_16).performClick()
        assertTrue(apply.isEnabled)
        apply.performClick()
        ComposeNodes.settle()
        // Apply stores the choice in the shared FilterStore, and the 9:16 button maps to
        // "portrait".
        assertEquals("portrait", GlobalContext.get().get<FilterStore>().filters.value.filter.aspectRatio)
        // Applying also dismisses the sheet.
        assertFalse(sheet.isShown)

        search(main, screen, "o")
        // The page is redrawn before each check because the results list only composes the rows it
        // has measured.
        screen.until { draw(main); "Story reel" in screen.texts() }
        // Of the templates whose titles hold "o", the portrait ones.
        assertEquals(listOf("Quick promo", "Story reel"), screen.texts().filter { it in TITLES_WITH_O }.sorted())
    }

    private fun openTemplates(): Pair<MainActivity, ComposeNodes> {
        // The sync fills the templates' database before MainActivity reads it.
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        // Tabs are addressed by the destination's ordinal.
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        ComposeNodes.settle()
        return main to screen
    }

    /** Taps the search field's filters button (its last button) and returns the sheet's view. */
    private fun openFilters(main: MainActivity, screen: ComposeNodes): View {
        // Returns null until the search field exists. Otherwise it keeps the buttons that start
        // above the field's bottom and to the right of its horizontal centre, and picks the
        // rightmost of them.
        val button = {
            draw(main)
            val field = screen.nodes().firstOrNull { SemanticsActions.SetText in it.config }
            field?.let { f ->
                screen.nodes().filter {
                    it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInWindow.top < f.boundsInWindow.bottom &&
                        it.boundsInWindow.left > f.boundsInWindow.center.x
                }.maxByOrNull { it.boundsInWindow.left }
            }
        }
        screen.until { button() != null }
        // The semantics click action is invoked directly rather than a touch being dispatched.
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.settle()
        // single() fails the test if no sheet is attached, or more than one is.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TemplateFiltersFragment>().single()
        return fragment.requireView()
    }

    private fun search(main: MainActivity, screen: ComposeNodes, text: String) {
        val field = { screen.nodes().first { SemanticsActions.SetText in it.config } }
        // The field is focused before its text is set, and it is looked up afresh for each action.
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.settle()
    }

    /** Drawing lays the page out (a lazy list composes its items when measured). */
    private fun draw(main: MainActivity) {
        val root = main.window.decorView
        // Bitmap.createBitmap throws when the root has zero width or height, for example before
        // the first layout; runCatching swallows that.
        runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
    }

    private companion object {
        /**
         * Only these titles are kept for the comparison, so other texts on the screen do not
         * affect it.
         */
        val TITLES_WITH_O = setOf("Clean corporate", "Product launch", "Team portrait", "Story reel", "Quick promo", "Logo reveal", "Title intro", "Thanks for watching")
    }
}
